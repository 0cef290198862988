-- Stand-in of Oracle E-Business Suite (see README), customer writes of 002_esb (issue 6): the
-- procedures that create and update a customer (header, sites, contacts, relations), its tax
-- classifications, its agent relation and its credit limits, working on the tables of
-- 30-customers.sql (which the read procedures of 002 read). Each answers x_return_status 'S', or
-- 'E' with the reason in x_msg_data and nothing of the call kept. Re-runnable.

-- Argentine CUIT: 11 digits, the last one the mod-11 check digit of the first ten.
CREATE OR REPLACE FUNCTION xx_otc_cuit_valido(p_cuit varchar) RETURNS boolean
LANGUAGE plpgsql IMMUTABLE AS $$
DECLARE
  w int[] := ARRAY[5, 4, 3, 2, 7, 6, 5, 4, 3, 2];
  s int := 0;
  dv int;
BEGIN
  IF p_cuit IS NULL OR p_cuit !~ '^[0-9]{11}$' THEN
    RETURN false;
  END IF;
  FOR i IN 1..10 LOOP
    s := s + w[i] * substr(p_cuit, i, 1)::int;
  END LOOP;
  dv := 11 - s % 11;
  IF dv = 11 THEN dv := 0; END IF;
  RETURN dv < 10 AND dv = substr(p_cuit, 11, 1)::int;
END $$;

-- Customer: the header by its flag ('I' creates the account, 'U' updates it, any other leaves it
-- as is), then each site and contact ('I' adds, 'U' changes the one with the same references; a
-- contact sent twice is kept once) and each account relation.
CREATE OR REPLACE FUNCTION xx_otc_customer_pkg_create_update_customer(
  p_customer_rec customer_rec, p_site_rec site_tab[], p_contact_rec contact_tab[], p_relate_rec relate_tab[],
  OUT x_party_id numeric, OUT x_cust_account_id numeric, OUT x_return_status varchar,
  OUT x_msg_count numeric, OUT x_msg_data varchar)
LANGUAGE plpgsql AS $$
DECLARE
  c customer_rec := p_customer_rec;
  acc xx_cust_accounts%ROWTYPE;
  s site_tab;
  ct contact_tab;
  r relate_tab;
  v_id integer;
BEGIN
  BEGIN
    IF c.account_number IS NULL THEN
      RAISE EXCEPTION 'El numero de cuenta es obligatorio';
    END IF;
    SELECT * INTO acc FROM xx_cust_accounts WHERE account_number = c.account_number;
    IF c.insert_update_flag = 'I' AND acc.cust_account_id IS NOT NULL THEN
      RAISE EXCEPTION 'La cuenta % ya existe', c.account_number;
    ELSIF c.insert_update_flag IS DISTINCT FROM 'I' AND acc.cust_account_id IS NULL THEN
      RAISE EXCEPTION 'No se encontro la cuenta %', c.account_number;
    END IF;
    IF c.insert_update_flag IN ('I', 'U') AND c.document_type = '80'
        AND NOT xx_otc_cuit_valido(coalesce(c.jgzz_fiscal_code, acc.jgzz_fiscal_code)) THEN
      RAISE EXCEPTION 'El CUIT % no es valido', coalesce(c.jgzz_fiscal_code, acc.jgzz_fiscal_code);
    END IF;

    IF c.insert_update_flag = 'I' THEN
      IF c.account_name IS NULL THEN
        RAISE EXCEPTION 'La razon social de la cuenta % es obligatoria', c.account_number;
      END IF;
      INSERT INTO xx_cust_accounts (cust_account_id, party_id, account_number, orig_system_customer_ref,
        account_name, description, customer_status, sales_channel_code, customer_class_code, document_type,
        jgzz_fiscal_code, origin, condicion_iva, casa_matriz, club_compras, ship_via, collector_id,
        credit_checking, credit_classification, known_as, currency_code, credit_hold, standard_term,
        trx_credit_limit, overall_credit_limit, with_oc, turn_required, with_invoinet)
      VALUES (nextval('xx_cust_accounts_s'), nextval('xx_cust_accounts_s'), c.account_number,
        c.orig_system_customer_ref, c.account_name, c.description, coalesce(c.customer_status, 'A'),
        c.sales_channel_code, c.customer_class_code, c.document_type, c.jgzz_fiscal_code, c.origin,
        c.condicion_iva, c.casa_matriz, c.club_compras, c.ship_via, c.collector_id, c.credit_checking,
        c.credit_classification, c.known_as, c.currency_code, c.credit_hold, c.standard_term,
        c.trx_credit_limit, c.overall_credit_limit, c.with_oc, c.turn_required, c.with_invoinet)
      RETURNING * INTO acc;
    ELSIF c.insert_update_flag = 'U' THEN
      UPDATE xx_cust_accounts SET
        orig_system_customer_ref = coalesce(c.orig_system_customer_ref, orig_system_customer_ref),
        account_name = coalesce(c.account_name, account_name),
        description = coalesce(c.description, description),
        customer_status = coalesce(c.customer_status, customer_status),
        sales_channel_code = coalesce(c.sales_channel_code, sales_channel_code),
        customer_class_code = coalesce(c.customer_class_code, customer_class_code),
        document_type = coalesce(c.document_type, document_type),
        jgzz_fiscal_code = coalesce(c.jgzz_fiscal_code, jgzz_fiscal_code),
        origin = coalesce(c.origin, origin),
        condicion_iva = coalesce(c.condicion_iva, condicion_iva),
        casa_matriz = coalesce(c.casa_matriz, casa_matriz),
        club_compras = coalesce(c.club_compras, club_compras),
        ship_via = coalesce(c.ship_via, ship_via),
        collector_id = coalesce(c.collector_id, collector_id),
        credit_checking = coalesce(c.credit_checking, credit_checking),
        credit_classification = coalesce(c.credit_classification, credit_classification),
        known_as = coalesce(c.known_as, known_as),
        currency_code = coalesce(c.currency_code, currency_code),
        credit_hold = coalesce(c.credit_hold, credit_hold),
        standard_term = coalesce(c.standard_term, standard_term),
        trx_credit_limit = coalesce(c.trx_credit_limit, trx_credit_limit),
        overall_credit_limit = coalesce(c.overall_credit_limit, overall_credit_limit),
        with_oc = coalesce(c.with_oc, with_oc),
        turn_required = coalesce(c.turn_required, turn_required),
        with_invoinet = coalesce(c.with_invoinet, with_invoinet)
      WHERE cust_account_id = acc.cust_account_id
      RETURNING * INTO acc;
    END IF;

    FOREACH s IN ARRAY coalesce(p_site_rec, '{}') LOOP
      SELECT site_id INTO v_id FROM xx_cust_sites
       WHERE cust_account_id = acc.cust_account_id AND orig_system_address_ref = s.orig_system_address_ref
         AND site_use_code IS NOT DISTINCT FROM s.site_use_code;
      IF s.insert_update_flag = 'I' THEN
        IF v_id IS NOT NULL THEN
          RAISE EXCEPTION 'La direccion % (%) ya existe en la cuenta %', s.orig_system_address_ref,
            s.site_use_code, acc.account_number;
        ELSIF s.orig_system_address_ref IS NULL OR s.address1 IS NULL OR s.country IS NULL THEN
          RAISE EXCEPTION 'La direccion % de la cuenta % necesita referencia, calle y pais',
            s.orig_system_address_ref, acc.account_number;
        END IF;
        INSERT INTO xx_cust_sites (cust_account_id, orig_system_address_ref, location, country, address1,
          address2, address3, city, province, postal_code, site_use_code, org_code, territory_id,
          contributor_class, use_cust_site_prof, nro_iibb, tipo_cuenta, tax_code, ship_via, primary_flag,
          sales_channel_code, site_status)
        VALUES (acc.cust_account_id, s.orig_system_address_ref, s.location, s.country, s.address1, s.address2,
          s.address3, s.city, s.province, s.postal_code, s.site_use_code, s.org_code, s.territory_id,
          s.contributor_class, s.use_cust_site_prof, s.nro_iibb, s.tipo_cuenta, s.tax_code, s.ship_via,
          s.primary_flag, s.sales_channel_code, coalesce(s.site_status, 'A'));
      ELSIF s.insert_update_flag = 'U' THEN
        IF v_id IS NULL THEN
          RAISE EXCEPTION 'No se encontro la direccion % (%) de la cuenta %', s.orig_system_address_ref,
            s.site_use_code, acc.account_number;
        END IF;
        UPDATE xx_cust_sites SET
          location = coalesce(s.location, location), country = coalesce(s.country, country),
          address1 = coalesce(s.address1, address1), address2 = coalesce(s.address2, address2),
          address3 = coalesce(s.address3, address3), city = coalesce(s.city, city),
          province = coalesce(s.province, province), postal_code = coalesce(s.postal_code, postal_code),
          org_code = coalesce(s.org_code, org_code), territory_id = coalesce(s.territory_id, territory_id),
          contributor_class = coalesce(s.contributor_class, contributor_class),
          use_cust_site_prof = coalesce(s.use_cust_site_prof, use_cust_site_prof),
          nro_iibb = coalesce(s.nro_iibb, nro_iibb), tipo_cuenta = coalesce(s.tipo_cuenta, tipo_cuenta),
          tax_code = coalesce(s.tax_code, tax_code), ship_via = coalesce(s.ship_via, ship_via),
          primary_flag = coalesce(s.primary_flag, primary_flag),
          sales_channel_code = coalesce(s.sales_channel_code, sales_channel_code),
          site_status = coalesce(s.site_status, site_status)
        WHERE site_id = v_id;
      END IF;
    END LOOP;

    FOREACH ct IN ARRAY coalesce(p_contact_rec, '{}') LOOP
      SELECT contact_id INTO v_id FROM xx_cust_contacts
       WHERE cust_account_id = acc.cust_account_id
         AND orig_system_address_ref IS NOT DISTINCT FROM ct.orig_system_address_ref
         AND CASE WHEN ct.orig_system_contact_ref IS NOT NULL THEN orig_system_contact_ref = ct.orig_system_contact_ref
                  ELSE email_address = ct.email_address END;
      IF v_id IS NULL AND ct.insert_update_flag = 'U' THEN
        RAISE EXCEPTION 'No se encontro el contacto % de la cuenta %',
          coalesce(ct.orig_system_contact_ref, ct.email_address), acc.account_number;
      ELSIF v_id IS NULL AND ct.insert_update_flag = 'I' THEN
        IF ct.contact_last_name IS NULL THEN
          RAISE EXCEPTION 'El contacto % de la cuenta % necesita apellido',
            coalesce(ct.orig_system_contact_ref, ct.email_address), acc.account_number;
        END IF;
        INSERT INTO xx_cust_contacts (cust_account_id, orig_system_address_ref, orig_system_contact_ref,
          orig_system_telephone_ref, orig_system_url_ref, contact_first_name, contact_last_name, contact_title,
          contact_job_title, telephone, telephone_extension, email_address, contact_point_type, contact_status,
          url, org_code)
        VALUES (acc.cust_account_id, ct.orig_system_address_ref, ct.orig_system_contact_ref,
          ct.orig_system_telephone_ref, ct.orig_system_url_ref, ct.contact_first_name, ct.contact_last_name,
          ct.contact_title, ct.contact_job_title, ct.telephone, ct.telephone_extension, ct.email_address,
          ct.contact_point_type, coalesce(ct.contact_status, 'A'), ct.url, ct.org_code);
      ELSIF v_id IS NOT NULL AND ct.insert_update_flag IN ('I', 'U') THEN
        UPDATE xx_cust_contacts SET
          orig_system_telephone_ref = coalesce(ct.orig_system_telephone_ref, orig_system_telephone_ref),
          orig_system_url_ref = coalesce(ct.orig_system_url_ref, orig_system_url_ref),
          contact_first_name = coalesce(ct.contact_first_name, contact_first_name),
          contact_last_name = coalesce(ct.contact_last_name, contact_last_name),
          contact_title = coalesce(ct.contact_title, contact_title),
          contact_job_title = coalesce(ct.contact_job_title, contact_job_title),
          telephone = coalesce(ct.telephone, telephone),
          telephone_extension = coalesce(ct.telephone_extension, telephone_extension),
          email_address = coalesce(ct.email_address, email_address),
          contact_point_type = coalesce(ct.contact_point_type, contact_point_type),
          contact_status = coalesce(ct.contact_status, contact_status),
          url = coalesce(ct.url, url), org_code = coalesce(ct.org_code, org_code)
        WHERE contact_id = v_id;
      END IF;
    END LOOP;

    FOREACH r IN ARRAY coalesce(p_relate_rec, '{}') LOOP
      INSERT INTO xx_cust_relations (tipo_relacion, entidad_1, orig_system_cus_relate_ref, relate_status,
        party_id, cust_account_id)
      VALUES ('CUENTA', acc.account_number, r.orig_system_cus_relate_ref, coalesce(r.relate_status, 'A'),
        r.party_id, r.cust_account_id);
    END LOOP;

    x_party_id := acc.party_id;
    x_cust_account_id := acc.cust_account_id;
    x_return_status := 'S';
    x_msg_count := 0;
  EXCEPTION WHEN OTHERS THEN
    x_party_id := NULL;
    x_cust_account_id := NULL;
    x_return_status := 'E';
    x_msg_count := 1;
    x_msg_data := SQLERRM;
  END;
END $$;

-- Tax classifications of an account: each one is added, or changed when the account already has
-- that category for that address (enabled_flag 'N' disables it).
CREATE OR REPLACE FUNCTION xx_otc_customer_pkg_create_update_taxes(
  p_account_number varchar, x_tax_cus_cls_out_tab tax_cus_cls_rec[],
  OUT x_return_status varchar, OUT x_msg_data varchar)
LANGUAGE plpgsql AS $$
DECLARE
  v_account numeric;
  t tax_cus_cls_rec;
  v_id integer;
BEGIN
  BEGIN
    SELECT cust_account_id INTO v_account FROM xx_cust_accounts WHERE account_number = p_account_number;
    IF v_account IS NULL THEN
      RAISE EXCEPTION 'No se encontro la cuenta %', p_account_number;
    END IF;
    FOREACH t IN ARRAY coalesce(x_tax_cus_cls_out_tab, '{}') LOOP
      IF t.tax_category IS NULL THEN
        RAISE EXCEPTION 'Falta la categoria de un impuesto de la cuenta %', p_account_number;
      END IF;
      IF t.address_reference IS NOT NULL AND NOT EXISTS (SELECT 1 FROM xx_cust_sites
          WHERE cust_account_id = v_account AND orig_system_address_ref = t.address_reference) THEN
        RAISE EXCEPTION 'No se encontro la direccion % de la cuenta %', t.address_reference, p_account_number;
      END IF;
      SELECT tax_id INTO v_id FROM xx_cust_taxes
       WHERE cust_account_id = v_account AND address_reference IS NOT DISTINCT FROM t.address_reference
         AND tax_category = t.tax_category;
      IF v_id IS NULL THEN
        INSERT INTO xx_cust_taxes (cust_account_id, address_reference, tax_category, tax_attribute_value,
          tax_code_ba, enabled_flag)
        VALUES (v_account, t.address_reference, t.tax_category, t.tax_attribute_value, t.tax_code_ba,
          coalesce(t.enabled_flag, 'Y'));
      ELSE
        UPDATE xx_cust_taxes SET tax_attribute_value = t.tax_attribute_value, tax_code_ba = t.tax_code_ba,
          enabled_flag = coalesce(t.enabled_flag, 'Y')
        WHERE tax_id = v_id;
      END IF;
    END LOOP;
    x_return_status := 'S';
  EXCEPTION WHEN OTHERS THEN
    x_return_status := 'E';
    x_msg_data := SQLERRM;
  END;
END $$;

-- Relation of an account (entity 1, its number) with another entity (entity 2); of type '1' the
-- agent, whose code must be known. An account has one relation of each type: a new one replaces it.
CREATE OR REPLACE FUNCTION xx_otc_customer_pkg_create_relation(
  p_tipo_relacion varchar, p_entidad_1 varchar, p_entidad_1_description varchar, p_entidad_2 varchar,
  p_entidad_2_description varchar, OUT x_return_status varchar, OUT x_msg_data varchar)
LANGUAGE plpgsql AS $$
BEGIN
  BEGIN
    IF NOT EXISTS (SELECT 1 FROM xx_cust_accounts WHERE account_number = p_entidad_1) THEN
      RAISE EXCEPTION 'No se encontro la cuenta %', p_entidad_1;
    ELSIF p_entidad_2 IS NULL THEN
      RAISE EXCEPTION 'No se encontro el agente %', p_entidad_2_description;
    END IF;
    UPDATE xx_cust_relations SET entidad_1_description = p_entidad_1_description, entidad_2 = p_entidad_2,
      entidad_2_description = p_entidad_2_description, relate_status = 'A'
    WHERE tipo_relacion = p_tipo_relacion AND entidad_1 = p_entidad_1;
    IF NOT FOUND THEN
      INSERT INTO xx_cust_relations (tipo_relacion, entidad_1, entidad_1_description, entidad_2,
        entidad_2_description)
      VALUES (p_tipo_relacion, p_entidad_1, p_entidad_1_description, p_entidad_2, p_entidad_2_description);
    END IF;
    x_return_status := 'S';
  EXCEPTION WHEN OTHERS THEN
    x_return_status := 'E';
    x_msg_data := SQLERRM;
  END;
END $$;

-- Credit limits: each one (account, org, currency) is added, or changed when the account already
-- has it; the transaction limit may not exceed the overall limit. All or none are kept.
CREATE OR REPLACE FUNCTION xx_otc_customer_pkg_create_update_credit_limits(
  p_credit_limit_cus_tab credit_limit_cus_rec[], OUT x_return_status varchar, OUT x_msg_data varchar)
LANGUAGE plpgsql AS $$
DECLARE
  l credit_limit_cus_rec;
  v_account numeric;
  cur xx_cust_credit_limits%ROWTYPE;
BEGIN
  BEGIN
    FOREACH l IN ARRAY coalesce(p_credit_limit_cus_tab, '{}') LOOP
      SELECT cust_account_id INTO v_account FROM xx_cust_accounts
       WHERE cust_account_id = l.cust_account_id OR (l.cust_account_id IS NULL AND account_number = l.account_number);
      IF v_account IS NULL THEN
        RAISE EXCEPTION 'No se encontro la cuenta %', coalesce(l.account_number, l.cust_account_id::varchar);
      ELSIF l.org_code IS NULL OR l.currency_code IS NULL THEN
        RAISE EXCEPTION 'El limite de credito de la cuenta % necesita organizacion y moneda', l.account_number;
      END IF;
      SELECT * INTO cur FROM xx_cust_credit_limits
       WHERE cust_account_id = v_account AND org_code = l.org_code AND currency_code = l.currency_code;
      IF coalesce(l.trx_credit_limit, cur.trx_credit_limit) > coalesce(l.overall_credit_limit, cur.overall_credit_limit) THEN
        RAISE EXCEPTION 'El limite por transaccion (%) supera el limite total (%) de la cuenta % en %',
          coalesce(l.trx_credit_limit, cur.trx_credit_limit), coalesce(l.overall_credit_limit, cur.overall_credit_limit),
          l.account_number, l.org_code;
      END IF;
      IF cur.cust_account_id IS NULL THEN
        INSERT INTO xx_cust_credit_limits (cust_account_id, org_code, currency_code, trx_credit_limit,
          overall_credit_limit, collector_id, credit_checking, credit_hold, standard_terms,
          credit_classification, credit_class_desc)
        VALUES (v_account, l.org_code, l.currency_code, l.trx_credit_limit, l.overall_credit_limit, l.collector_id,
          l.credit_checking, l.credit_hold, l.standard_terms, l.credit_classification, l.credit_class_desc);
      ELSE
        UPDATE xx_cust_credit_limits SET
          trx_credit_limit = coalesce(l.trx_credit_limit, trx_credit_limit),
          overall_credit_limit = coalesce(l.overall_credit_limit, overall_credit_limit),
          collector_id = coalesce(l.collector_id, collector_id),
          credit_checking = coalesce(l.credit_checking, credit_checking),
          credit_hold = coalesce(l.credit_hold, credit_hold),
          standard_terms = coalesce(l.standard_terms, standard_terms),
          credit_classification = coalesce(l.credit_classification, credit_classification),
          credit_class_desc = coalesce(l.credit_class_desc, credit_class_desc)
        WHERE cust_account_id = v_account AND org_code = l.org_code AND currency_code = l.currency_code;
      END IF;
    END LOOP;
    x_return_status := 'S';
  EXCEPTION WHEN OTHERS THEN
    x_return_status := 'E';
    x_msg_data := SQLERRM;
  END;
END $$;
