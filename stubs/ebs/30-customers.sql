-- Stand-in of Oracle E-Business Suite (see README), customers of 002_esb: the customer data EBS
-- keeps (accounts, sites, contacts, tax classifications, credit limits, agent relations), with
-- seed rows, and the read procedures of issue 5 (customer, list, next address, CUIT, credit).
-- The create/update procedures of issue 6 live in 31-customers-write.sql. Re-runnable.

DROP FUNCTION IF EXISTS xx_otc_customer_pkg_get_customer(varchar);
DROP FUNCTION IF EXISTS xx_otc_customer_pkg_get_customer_detail(numeric);
DROP FUNCTION IF EXISTS xx_otc_customer_pkg_get_taxes(varchar);
DROP FUNCTION IF EXISTS xx_otc_customer_pkg_get_customer_list(varchar, varchar, varchar, varchar, varchar,
  varchar, numeric, numeric);
DROP FUNCTION IF EXISTS xx_otc_customer_pkg_next_address_ref(varchar);
DROP FUNCTION IF EXISTS xx_otc_customer_pkg_cuentas_por_cuit(varchar);
DROP FUNCTION IF EXISTS xx_otc_customer_pkg_get_credit_limits(numeric, varchar, varchar, varchar);
DROP TABLE IF EXISTS xx_cust_relations, xx_cust_credit_limits, xx_cust_taxes, xx_cust_contacts,
  xx_cust_sites, xx_cust_accounts CASCADE;

-- Account header (CUSTOMER_REC).
CREATE TABLE xx_cust_accounts (
  cust_account_id numeric PRIMARY KEY,
  party_id numeric NOT NULL,
  account_number varchar NOT NULL UNIQUE,
  orig_system_customer_ref varchar,
  account_name varchar NOT NULL,
  description varchar,
  customer_status varchar DEFAULT 'A',
  sales_channel_code varchar,
  customer_class_code varchar,
  document_type varchar,
  jgzz_fiscal_code varchar,
  origin varchar,
  condicion_iva varchar,
  casa_matriz varchar,
  club_compras varchar,
  ship_via varchar,
  collector_id numeric,
  credit_checking varchar,
  credit_classification varchar,
  known_as varchar,
  currency_code varchar,
  credit_hold varchar,
  standard_term varchar,
  trx_credit_limit numeric,
  overall_credit_limit numeric,
  with_oc varchar,
  turn_required varchar,
  with_invoinet varchar
);
CREATE SEQUENCE IF NOT EXISTS xx_cust_accounts_s START 5000;

-- Sites / addresses (SITE_TAB, SITE_REC_AUX); location is the account's address number.
CREATE TABLE xx_cust_sites (
  site_id serial PRIMARY KEY,
  cust_account_id numeric NOT NULL REFERENCES xx_cust_accounts,
  orig_system_address_ref varchar,
  location varchar,
  country varchar,
  address1 varchar,
  address2 varchar,
  address3 varchar,
  city varchar,
  province varchar,
  postal_code varchar,
  site_use_code varchar,
  org_code varchar,
  territory_id numeric,
  contributor_class varchar,
  use_cust_site_prof varchar,
  nro_iibb varchar,
  tipo_cuenta varchar,
  tax_code varchar,
  ship_via varchar,
  primary_flag varchar,
  sales_channel_code varchar,
  site_status varchar DEFAULT 'A'
);

-- Contacts (CONTACT_TAB).
CREATE TABLE xx_cust_contacts (
  contact_id serial PRIMARY KEY,
  cust_account_id numeric NOT NULL REFERENCES xx_cust_accounts,
  orig_system_address_ref varchar,
  orig_system_contact_ref varchar,
  orig_system_telephone_ref varchar,
  orig_system_url_ref varchar,
  contact_first_name varchar,
  contact_last_name varchar,
  contact_title varchar,
  contact_job_title varchar,
  telephone varchar,
  telephone_extension varchar,
  email_address varchar,
  contact_point_type varchar,
  contact_status varchar DEFAULT 'A',
  url varchar,
  org_code varchar
);

-- Tax classifications (TAX_CUS_CLS_REC).
CREATE TABLE xx_cust_taxes (
  tax_id serial PRIMARY KEY,
  cust_account_id numeric NOT NULL REFERENCES xx_cust_accounts,
  address_reference varchar,
  tax_category varchar,
  tax_attribute_value varchar,
  tax_code_ba varchar,
  enabled_flag varchar DEFAULT 'Y'
);

-- Credit limits per account, org and currency (CREDIT_LIMIT_CUS_REC); balance is the amount
-- owed, so credit_available = overall_credit_limit - balance.
CREATE TABLE xx_cust_credit_limits (
  cust_account_id numeric NOT NULL REFERENCES xx_cust_accounts,
  org_code varchar NOT NULL,
  currency_code varchar NOT NULL,
  trx_credit_limit numeric,
  overall_credit_limit numeric,
  collector_id numeric,
  credit_checking varchar,
  credit_hold varchar,
  standard_terms numeric,
  credit_classification varchar,
  credit_class_desc varchar,
  balance numeric DEFAULT 0,
  PRIMARY KEY (cust_account_id, org_code, currency_code)
);

-- Relations: agent relation of an account (P_TIPO_RELACION '1': entity 1 the account number,
-- entity 2 the agent code) and account relations (RELATE_TAB).
CREATE TABLE xx_cust_relations (
  relation_id serial PRIMARY KEY,
  tipo_relacion varchar NOT NULL,
  entidad_1 varchar NOT NULL,
  entidad_1_description varchar,
  entidad_2 varchar,
  entidad_2_description varchar,
  orig_system_cus_relate_ref varchar,
  relate_status varchar DEFAULT 'A',
  party_id varchar,
  cust_account_id varchar
);

-- Seed: five accounts (two of them share a CUIT), their sites (brand copies 02-... under NSAR),
-- contacts (the one with no address is the account's own), taxes, credit limits and agents.
INSERT INTO xx_cust_accounts VALUES
  (1001, 2001, '10001', '10001', 'FERRETERIA EL TORNILLO SA', 'Casa central', 'A', '2', 'DISTRIBUIDOR', '80',
   '30712345671', 'DOMESTIC_ORIGIN', '01', '999', 'N', 'NS', 1000, 'Y', 'OC', 'El Tornillo', 'ARS', 'N', '01',
   50000, 200000, 'N', 'N', 'Y'),
  (1002, 2001, '10002', '10002', 'FERRETERIA EL TORNILLO SA - SUC NORTE', 'Sucursal Norte', 'A', '2',
   'DISTRIBUIDOR', '80', '30712345671', 'DOMESTIC_ORIGIN', '01', '10001', 'N', 'NS', 1000, 'Y', 'OC', NULL,
   'ARS', 'N', '01', 10000, 40000, 'N', 'N', 'N'),
  (1003, 2003, '10003', '10003', 'DISTRIBUIDORA NORTE SRL', NULL, 'A', '1', 'DISTRIBUIDOR', '80', '30654321090',
   'DOMESTIC_ORIGIN', '01', '999', 'S', 'OCA', 1001, 'N', 'OC', NULL, 'ARS', 'N', '02', 0, 0, 'Y', 'N', 'N'),
  (1004, 2004, '10004', '10004', 'PEREZ JUAN', NULL, 'I', '3', 'CONSUMIDOR FINAL', '80', '20251234567',
   'DOMESTIC_ORIGIN', '04', '999', 'N', NULL, NULL, 'N', 'OC', NULL, 'ARS', 'Y', '01', NULL, NULL, 'N', 'N', 'N'),
  (1005, 2005, '10005', '10005', 'CORRALON DEL SUR SA', NULL, 'A', '2', 'DISTRIBUIDOR', '80', '30500001115',
   'DOMESTIC_ORIGIN', '01', '999', 'N', 'NS', 1000, 'Y', 'OC', NULL, 'USD', 'N', '01', 5000, 20000, 'N', 'N', 'N');

INSERT INTO xx_cust_sites (cust_account_id, orig_system_address_ref, location, country, address1, address2,
  address3, city, province, postal_code, site_use_code, org_code, territory_id, contributor_class,
  use_cust_site_prof, nro_iibb, tipo_cuenta, tax_code, ship_via, primary_flag, sales_channel_code, site_status)
VALUES
  (1001, '01-10001-1', '1', 'AR', 'Av. Mitre 1200', NULL, NULL, 'Avellaneda', '01', '1870', 'BILL_TO', 'NSOU', 1001,
   'RI', 'N', '901-123456-7', 'CC', 'IVA21', NULL, 'Y', '2', 'A'),
  (1001, '01-10001-2', '2', 'AR', 'Ruta 2 Km 40', 'Deposito 3', NULL, 'La Plata', '01', '1900', 'SHIP_TO', 'NSOU',
   1001, 'RI', 'N', '901-123456-7', 'CC', 'IVA21', 'NS', 'Y', '2', 'A'),
  (1001, '02-10001-1', '1', 'AR', 'Av. Mitre 1200', NULL, NULL, 'Avellaneda', '01', '1870', 'BILL_TO', 'NSAR', 1001,
   'RI', 'N', '901-123456-7', 'CC', 'IVA21', NULL, 'Y', '2', 'A'),
  (1001, '01-10001-3', '3', 'AR', 'Calle Vieja 10', NULL, NULL, 'Quilmes', '01', '1878', 'SHIP_TO', 'NSOU', 1001,
   'RI', 'N', NULL, 'CC', 'IVA21', 'NS', 'N', '2', 'I'),
  (1002, '01-10002-1', '1', 'AR', 'Av. Maipu 3400', NULL, NULL, 'Olivos', '01', '1636', 'BILL_TO', 'NSOU', 1002,
   'RI', 'N', '901-123456-7', 'CC', 'IVA21', 'NS', 'Y', '2', 'A'),
  (1003, '01-10003-1', '1', 'AR', 'Bv. San Juan 800', NULL, NULL, 'Cordoba', '03', NULL, 'BILL_TO', 'NSOU', 1003,
   'RI', 'N', '280-111222-3', 'CC', 'IVA21', 'OCA', 'Y', '1', 'A'),
  (1005, '01-10005-1', '1', 'AR', 'Av. Calchaqui 5000', NULL, NULL, 'Florencio Varela', '01', '1888', 'BILL_TO',
   'NSOU', 1001, 'RI', 'N', NULL, 'CC', 'IVA21', 'NS', 'Y', '2', 'A');

INSERT INTO xx_cust_contacts (cust_account_id, orig_system_address_ref, orig_system_contact_ref,
  orig_system_telephone_ref, orig_system_url_ref, contact_first_name, contact_last_name, contact_title,
  contact_job_title, telephone, telephone_extension, email_address, contact_point_type, contact_status, url, org_code)
VALUES
  (1001, '01-10001-2', 'C-10001-1', 'T-10001-1', NULL, 'Marta', 'Gomez', 'SRA', 'Deposito', '1142220001', '12',
   'marta@eltornillo.com.ar', 'EMAIL', 'A', NULL, 'NSOU'),
  (1001, NULL, 'C-10001-2', 'T-10001-2', 'U-10001-2', 'Carlos', 'Lopez', 'SR', 'Compras', '1142220000', NULL,
   'carlos@eltornillo.com.ar', 'EMAIL', 'A', 'www.eltornillo.com.ar', 'NSOU'),
  (1001, NULL, 'C-10001-3', NULL, NULL, 'Pedro', 'Baja', 'SR', 'Compras', NULL, NULL, 'pedro@eltornillo.com.ar',
   'EMAIL', 'I', NULL, 'NSOU'),
  (1002, NULL, 'C-10002-1', NULL, NULL, 'Carlos', 'Lopez', 'SR', 'Compras', '1142220000', NULL,
   'carlos@eltornillo.com.ar', 'EMAIL', 'A', NULL, 'NSOU'),
  (1003, NULL, 'C-10003-1', NULL, NULL, 'Ana', 'Diaz', 'SRA', 'Gerente', '3514440000', NULL, 'ana@distnorte.com.ar',
   'EMAIL', 'A', NULL, 'NSOU'),
  (1005, NULL, 'C-10005-1', NULL, NULL, 'Luis', 'Sosa', 'SR', 'Compras', NULL, NULL, 'compras@corralonsur.com.ar',
   'EMAIL', 'A', NULL, 'NSOU');

INSERT INTO xx_cust_taxes (cust_account_id, address_reference, tax_category, tax_attribute_value, tax_code_ba,
  enabled_flag)
VALUES
  (1001, '01-10001-1', 'IVA', 'RI', NULL, 'Y'),
  (1001, '01-10001-1', 'TOPBA', 'INSCRIPTO', 'PERCEPCION GRUPO 02', 'Y'),
  (1001, '01-10001-1', 'TOPCABA', 'EXENTO', NULL, 'N'),
  (1002, '01-10002-1', 'IVA', 'RI', NULL, 'Y'),
  (1003, '01-10003-1', 'IVA', 'RI', NULL, 'Y'),
  (1003, '01-10003-1', 'TOPCBA', 'CONVENIO MULTILATERAL', NULL, 'Y');

INSERT INTO xx_cust_credit_limits VALUES
  (1001, 'NSOU', 'ARS', 50000, 200000, 1000, 'Y', 'N', 30, 'OC', 'Orden de compra', 35000.50),
  (1001, 'NSAR', 'ARS', 20000, 80000, 1000, 'Y', 'N', 30, 'OC', 'Orden de compra', 0),
  (1001, 'NSOU', 'USD', 1000, 5000, 1000, 'Y', 'N', 30, 'OC', 'Orden de compra', 1200),
  (1002, 'NSOU', 'ARS', 10000, 40000, 1000, 'Y', 'N', 30, 'OC', 'Orden de compra', 15000),
  (1003, 'NSOU', 'ARS', 0, 0, 1001, 'N', 'N', 60, 'CT', 'Contado', 0),
  (1005, 'NSOU', 'USD', 5000, 20000, 1000, 'Y', 'Y', 30, 'OC', 'Orden de compra', 20500);

INSERT INTO xx_cust_relations (tipo_relacion, entidad_1, entidad_1_description, entidad_2, entidad_2_description)
VALUES
  ('1', '10001', 'FERRETERIA EL TORNILLO SA', 'AG001', 'vendedor1@syradex.com.ar'),
  ('1', '10003', 'DISTRIBUIDORA NORTE SRL', 'AG001', 'vendedor1@syradex.com.ar'),
  ('1', '10005', 'CORRALON DEL SUR SA', 'AG002', 'vendedor2@syradex.com.ar');

-- The record of an account header.
CREATE OR REPLACE FUNCTION xx_otc_customer_rec(a xx_cust_accounts) RETURNS customer_rec
LANGUAGE sql STABLE AS $$
  SELECT ROW(a.orig_system_customer_ref, NULL, a.account_name, a.account_number, a.description, a.party_id,
    a.cust_account_id, a.customer_status, a.sales_channel_code, a.customer_class_code, a.document_type,
    a.jgzz_fiscal_code, a.origin, a.condicion_iva, a.casa_matriz, a.club_compras, a.ship_via, a.collector_id,
    a.credit_checking, a.credit_classification, a.known_as, a.currency_code, a.credit_hold, a.standard_term,
    a.trx_credit_limit, a.overall_credit_limit, a.with_oc, a.turn_required, a.with_invoinet)::customer_rec
$$;

-- Customer header by account number.
CREATE FUNCTION xx_otc_customer_pkg_get_customer(p_account_number varchar,
  OUT p_customer_rec customer_rec, OUT x_return_status varchar, OUT x_msg_count numeric, OUT x_msg_data varchar)
LANGUAGE plpgsql AS $$
DECLARE
  a xx_cust_accounts;
BEGIN
  SELECT * INTO a FROM xx_cust_accounts WHERE account_number = p_account_number;
  IF NOT FOUND THEN
    x_return_status := 'E';
    x_msg_count := 1;
    x_msg_data := 'No se encontro la cuenta ' || coalesce(p_account_number, '(vacia)');
    RETURN;
  END IF;
  p_customer_rec := xx_otc_customer_rec(a);
  x_return_status := 'S';
  x_msg_count := 0;
END $$;

-- Customer header by account id, with its active sites (each with its validation message: what a
-- complete address still lacks) and its active contacts.
CREATE FUNCTION xx_otc_customer_pkg_get_customer_detail(p_cust_account_id numeric,
  OUT p_customer_rec customer_rec, OUT p_site_rec_aux_tab site_rec_aux_tab, OUT p_contact_rec contact_tab_tabla,
  OUT x_return_status varchar, OUT x_msg_count numeric, OUT x_msg_data varchar)
LANGUAGE plpgsql AS $$
DECLARE
  a xx_cust_accounts;
BEGIN
  SELECT * INTO a FROM xx_cust_accounts WHERE cust_account_id = p_cust_account_id;
  IF NOT FOUND THEN
    x_return_status := 'E';
    x_msg_count := 1;
    x_msg_data := 'No se encontro la cuenta con id ' || coalesce(p_cust_account_id::varchar, '(vacio)');
    RETURN;
  END IF;
  p_customer_rec := xx_otc_customer_rec(a);
  SELECT coalesce(array_agg(ROW(a.orig_system_customer_ref, NULL, s.orig_system_address_ref, s.location,
      s.country, s.address1, s.address2, s.address3, s.city, s.province, s.postal_code, s.site_use_code,
      s.org_code, s.territory_id, s.contributor_class, s.use_cust_site_prof, s.nro_iibb, s.tipo_cuenta,
      s.tax_code, s.ship_via, s.primary_flag, s.sales_channel_code, s.site_status,
      nullif(concat_ws(', ', CASE WHEN s.city IS NULL THEN 'falta la localidad' END,
        CASE WHEN s.province IS NULL THEN 'falta la provincia' END,
        CASE WHEN s.postal_code IS NULL THEN 'falta el codigo postal' END), ''))::site_rec_aux
      ORDER BY s.site_id), '{}')
    INTO p_site_rec_aux_tab
    FROM xx_cust_sites s WHERE s.cust_account_id = a.cust_account_id AND s.site_status = 'A';
  SELECT coalesce(array_agg(ROW(a.orig_system_customer_ref, NULL, c.orig_system_address_ref,
      c.orig_system_contact_ref, c.orig_system_telephone_ref, c.orig_system_url_ref, c.contact_first_name,
      c.contact_last_name, c.contact_title, c.contact_job_title, c.telephone, c.telephone_extension,
      c.email_address, c.contact_point_type, c.contact_status, c.url, c.org_code)::contact_tab
      ORDER BY c.contact_id), '{}')
    INTO p_contact_rec
    FROM xx_cust_contacts c WHERE c.cust_account_id = a.cust_account_id AND c.contact_status = 'A';
  x_return_status := 'S';
  x_msg_count := 0;
END $$;

-- Enabled tax classifications of an account.
CREATE FUNCTION xx_otc_customer_pkg_get_taxes(p_account_number varchar,
  OUT x_tax_cus_cls_out_tab tax_cus_cls_tab, OUT x_return_status varchar, OUT x_msg_data varchar)
LANGUAGE plpgsql AS $$
DECLARE
  v_id numeric;
BEGIN
  SELECT cust_account_id INTO v_id FROM xx_cust_accounts WHERE account_number = p_account_number;
  IF v_id IS NULL THEN
    x_return_status := 'E';
    x_msg_data := 'No se encontro la cuenta ' || coalesce(p_account_number, '(vacia)');
    RETURN;
  END IF;
  SELECT coalesce(array_agg(ROW(t.address_reference, t.tax_category, t.tax_attribute_value, t.tax_code_ba,
      t.enabled_flag)::tax_cus_cls_rec ORDER BY t.tax_id), '{}')
    INTO x_tax_cus_cls_out_tab
    FROM xx_cust_taxes t WHERE t.cust_account_id = v_id AND t.enabled_flag = 'Y';
  x_return_status := 'S';
END $$;

-- Customer list: every filter that is given (organization name as a LIKE pattern, any case); the
-- profile VENDEDOR sees the accounts of the agent whose mail is given, CLIENTE the accounts with a
-- contact of that mail, any other profile all. One page (from 1) of the given size, or all rows.
CREATE FUNCTION xx_otc_customer_pkg_get_customer_list(p_perfil_email varchar, p_email_address_perfil varchar,
  p_account_number varchar, p_document_type varchar, p_jgzz_fiscal_code varchar, p_organization_name varchar,
  p_nro_pagina numeric, p_cant_regxpag numeric, OUT p_customer_cab_tb tab_customer_cab, OUT x_errmsg varchar)
LANGUAGE plpgsql AS $$
BEGIN
  IF p_nro_pagina < 1 OR p_cant_regxpag < 1 THEN
    x_errmsg := 'La pagina y la cantidad de registros por pagina deben ser mayores que cero';
    RETURN;
  ELSIF upper(p_perfil_email) IN ('VENDEDOR', 'CLIENTE') AND p_email_address_perfil IS NULL THEN
    x_errmsg := 'El perfil ' || p_perfil_email || ' necesita el mail del usuario';
    RETURN;
  END IF;
  SELECT coalesce(array_agg(ROW(r.account_number, r.account_name, r.customer_status, r.customer_class_code,
      r.document_type, r.jgzz_fiscal_code, r.origin, r.cust_account_id, r.orig_system_customer_ref)::customer_cab_rec
      ORDER BY r.account_number), '{}')
    INTO p_customer_cab_tb
    FROM (SELECT a.* FROM xx_cust_accounts a
           WHERE (p_account_number IS NULL OR a.account_number = p_account_number)
             AND (p_document_type IS NULL OR a.document_type = p_document_type)
             AND (p_jgzz_fiscal_code IS NULL OR a.jgzz_fiscal_code = p_jgzz_fiscal_code)
             AND (p_organization_name IS NULL OR a.account_name ILIKE p_organization_name)
             AND CASE upper(p_perfil_email)
                   WHEN 'VENDEDOR' THEN EXISTS (SELECT 1 FROM xx_cust_relations rel
                     WHERE rel.tipo_relacion = '1' AND rel.entidad_1 = a.account_number AND rel.relate_status = 'A'
                       AND lower(rel.entidad_2_description) = lower(p_email_address_perfil))
                   WHEN 'CLIENTE' THEN EXISTS (SELECT 1 FROM xx_cust_contacts c
                     WHERE c.cust_account_id = a.cust_account_id AND c.contact_status = 'A'
                       AND lower(c.email_address) = lower(p_email_address_perfil))
                   ELSE true END
           ORDER BY a.account_number
           OFFSET (coalesce(p_nro_pagina, 1) - 1) * coalesce(p_cant_regxpag, 0)
           LIMIT p_cant_regxpag) r;
END $$;

-- Next free location number of an account's sites.
CREATE FUNCTION xx_otc_customer_pkg_next_address_ref(p_account_number varchar,
  OUT p_next_location numeric, OUT x_errmsg varchar)
LANGUAGE plpgsql AS $$
DECLARE
  v_id numeric;
BEGIN
  SELECT cust_account_id INTO v_id FROM xx_cust_accounts WHERE account_number = p_account_number;
  IF v_id IS NULL THEN
    x_errmsg := 'No se encontro la cuenta ' || coalesce(p_account_number, '(vacia)');
    RETURN;
  END IF;
  SELECT coalesce(max(location::numeric), 0) + 1 INTO p_next_location
    FROM xx_cust_sites WHERE cust_account_id = v_id AND location ~ '^[0-9]+$';
END $$;

-- The accounts of a CUIT (none for a CUIT that EBS does not know).
CREATE FUNCTION xx_otc_customer_pkg_cuentas_por_cuit(p_jgzz_fiscal_code varchar,
  OUT p_account_rect account_rec_tab, OUT x_errmsg varchar)
LANGUAGE plpgsql AS $$
BEGIN
  IF p_jgzz_fiscal_code IS NULL OR p_jgzz_fiscal_code !~ '^[0-9]{11}$' THEN
    x_errmsg := 'El CUIT ' || coalesce(p_jgzz_fiscal_code, '(vacio)') || ' no es valido: son 11 digitos';
    RETURN;
  END IF;
  SELECT coalesce(array_agg(ROW(a.account_number, a.account_name, a.customer_status, a.cust_account_id)::account_rec
      ORDER BY a.account_number), '{}')
    INTO p_account_rect
    FROM xx_cust_accounts a WHERE a.jgzz_fiscal_code = p_jgzz_fiscal_code;
END $$;

-- Credit limits of the accounts of a CUIT (of one of them when the account is given) in a
-- currency; with p_devuelve_saldo 'Y' also the credit available (overall limit less balance).
CREATE FUNCTION xx_otc_customer_pkg_get_credit_limits(p_cuit_num numeric, p_account_number varchar,
  p_curr_code varchar, p_devuelve_saldo varchar DEFAULT 'N',
  OUT x_credit_limit_out_tab credit_limit_cus_tab, OUT x_return_status varchar, OUT x_msg_data varchar)
LANGUAGE plpgsql AS $$
DECLARE
  v_cuit varchar := p_cuit_num::varchar;
BEGIN
  IF NOT EXISTS (SELECT 1 FROM xx_cust_accounts WHERE jgzz_fiscal_code = v_cuit) THEN
    x_return_status := 'E';
    x_msg_data := 'No se encontro el CUIT ' || coalesce(v_cuit, '(vacio)');
    RETURN;
  ELSIF p_account_number IS NOT NULL AND NOT EXISTS (SELECT 1 FROM xx_cust_accounts
      WHERE jgzz_fiscal_code = v_cuit AND account_number = p_account_number) THEN
    x_return_status := 'E';
    x_msg_data := 'La cuenta ' || p_account_number || ' no pertenece al CUIT ' || v_cuit;
    RETURN;
  END IF;
  SELECT array_agg(ROW(l.org_code, a.account_number, a.account_name, a.description, l.currency_code,
      l.trx_credit_limit, l.overall_credit_limit, l.collector_id, l.credit_checking, l.credit_hold, l.standard_terms,
      l.credit_classification, l.credit_class_desc,
      CASE WHEN p_devuelve_saldo = 'Y' THEN l.overall_credit_limit - l.balance END, a.cust_account_id)::credit_limit_cus_rec
      ORDER BY a.account_number, l.org_code)
    INTO x_credit_limit_out_tab
    FROM xx_cust_credit_limits l JOIN xx_cust_accounts a ON a.cust_account_id = l.cust_account_id
   WHERE a.jgzz_fiscal_code = v_cuit
     AND (p_account_number IS NULL OR a.account_number = p_account_number)
     AND (p_curr_code IS NULL OR l.currency_code = p_curr_code);
  IF x_credit_limit_out_tab IS NULL THEN
    x_return_status := 'E';
    x_msg_data := 'No se encontro limite de credito para el CUIT ' || v_cuit
      || coalesce(' en ' || p_curr_code, '');
    RETURN;
  END IF;
  x_return_status := 'S';
END $$;
