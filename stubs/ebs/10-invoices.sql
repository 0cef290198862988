-- Stand-in of Oracle E-Business Suite (see README), receivables of 001_esb (issue 7): customer
-- accounts, invoices with their lines and taxes, seller-account relations, receipt batches and
-- payment applications, with seed rows, and the four procedures of invoices, balances (saldos),
-- receipts and payment application, working on those tables. Re-runnable.

DROP FUNCTION IF EXISTS xx_ar_otc_consultas_pkg_get_comprobantes(varchar, varchar, varchar, varchar,
  varchar, varchar, varchar, varchar, varchar);
DROP FUNCTION IF EXISTS xx_otc_saldos_pkg_get_saldos(varchar, varchar);
DROP FUNCTION IF EXISTS xx_ar_int_recibos_pkg_get_recibos(varchar, varchar, varchar, varchar);
DROP FUNCTION IF EXISTS xx_ar_aplicacion_pagos_pkg_aplicar(xx_ar_procesar_recibo, xx_ar_procesar_comprobante);
DROP FUNCTION IF EXISTS xx_ar_inv_fecha(varchar);
DROP TABLE IF EXISTS xx_ar_aplicaciones, xx_ar_lotes_recibos, xx_ar_vendedores_cuentas,
  xx_ar_trx_impuestos, xx_ar_trx_lineas, xx_ar_trx, xx_ar_cuentas CASCADE;

-- Customer accounts and their legal entity (party).
CREATE TABLE xx_ar_cuentas (
  cust_account_id numeric PRIMARY KEY,
  account_number varchar NOT NULL UNIQUE,
  account_name varchar NOT NULL,
  party_number varchar NOT NULL,   -- CUIT
  party_name varchar NOT NULL
);

-- Accounts a seller (by e-mail) is related to, and how.
CREATE TABLE xx_ar_vendedores_cuentas (
  mail_vendedor varchar NOT NULL,
  tipo_relacion varchar NOT NULL,  -- VENDEDOR, SUPERVISOR
  account_number varchar NOT NULL REFERENCES xx_ar_cuentas (account_number)
);

-- Transaction headers; amount_due_remaining is lowered by payment applications.
CREATE TABLE xx_ar_trx (
  customer_trx_id numeric PRIMARY KEY,
  trx_number varchar NOT NULL,
  tipo_comprobante varchar NOT NULL,
  trx_date date NOT NULL,
  account_number varchar NOT NULL REFERENCES xx_ar_cuentas (account_number),
  org_id numeric NOT NULL,
  organizacion varchar NOT NULL,
  currency_code varchar NOT NULL,
  pedido_mib varchar,
  fecha_entrega date,
  plazo_venta varchar,
  amount_due_remaining numeric
);

CREATE TABLE xx_ar_trx_lineas (
  customer_trx_line_id numeric PRIMARY KEY,
  customer_trx_id numeric NOT NULL REFERENCES xx_ar_trx,
  inventory_item_id numeric,
  item varchar,
  description varchar,
  quantity_invoiced numeric NOT NULL,
  unit_selling_price numeric NOT NULL,
  total_linea numeric GENERATED ALWAYS AS (quantity_invoiced * unit_selling_price) STORED,
  cod_marca varchar, marca varchar,
  cod_unidad_negocio varchar, unidad_negocio varchar,
  cod_linea varchar, linea varchar,
  cod_negocio varchar, negocio varchar,
  cod_grupo varchar, grupo varchar
);

CREATE TABLE xx_ar_trx_impuestos (
  customer_trx_id numeric NOT NULL REFERENCES xx_ar_trx,
  tax varchar NOT NULL,
  tax_rate_code varchar,
  tax_rate numeric,
  tax_amt numeric NOT NULL,
  descripcion varchar
);

-- Receipt batches; unapplied = total_amount - applied_amount; status OP (open) or CL (closed).
CREATE TABLE xx_ar_lotes_recibos (
  batch_id numeric PRIMARY KEY,
  batch_number varchar NOT NULL,
  tipo_comprobante varchar NOT NULL,
  account_number varchar NOT NULL REFERENCES xx_ar_cuentas (account_number),
  batch_date date NOT NULL,
  deposit_date date,
  total_amount numeric NOT NULL,
  applied_amount numeric NOT NULL DEFAULT 0,
  currency_code varchar NOT NULL,
  org_id numeric NOT NULL,
  status varchar NOT NULL
);

-- Applications of receipt batches to transactions.
CREATE TABLE xx_ar_aplicaciones (
  application_id serial PRIMARY KEY,
  batch_id numeric NOT NULL REFERENCES xx_ar_lotes_recibos,
  customer_trx_id numeric NOT NULL REFERENCES xx_ar_trx,
  amount_applied numeric NOT NULL,
  apply_date date NOT NULL DEFAULT current_date
);

-- Seed data: two accounts with invoices (one with several lines and taxes, one paid), receipts
-- open (OP) and closed (CL).
INSERT INTO xx_ar_cuentas VALUES
  (1001, '10001', 'FERRETERIA EL TORNILLO SA', '30712345671', 'FERRETERIA EL TORNILLO SA'),
  (1002, '10002', 'FERRETERIA EL TORNILLO SA - SUC NORTE', '30712345671', 'FERRETERIA EL TORNILLO SA');

INSERT INTO xx_ar_vendedores_cuentas VALUES
  ('vendedor1@syradex.com.ar', 'VENDEDOR', '10001'),
  ('vendedor1@syradex.com.ar', 'VENDEDOR', '10002'),
  ('supervisor@syradex.com.ar', 'SUPERVISOR', '10001');

INSERT INTO xx_ar_trx (customer_trx_id, trx_number, tipo_comprobante, trx_date, account_number, org_id,
    organizacion, currency_code, pedido_mib, fecha_entrega, plazo_venta) VALUES
  (500001, '10001001', 'FACTURA A', '2024-03-05', '10001', 81, 'SYRADEX ARGENTINA SA', 'ARS', 'WEB_100045', '2024-03-07', '30 DIAS'),
  (500002, '10001002', 'FACTURA A', '2024-04-10', '10001', 81, 'SYRADEX ARGENTINA SA', 'ARS', 'WEB_100077', '2024-04-12', '30 DIAS'),
  (500003, '10001003', 'NOTA DE DEBITO A', '2024-05-02', '10001', 81, 'SYRADEX ARGENTINA SA', 'ARS', NULL, NULL, 'CONTADO'),
  (500101, '20002001', 'FACTURA A', '2024-04-15', '10002', 81, 'SYRADEX ARGENTINA SA', 'ARS', 'WEB_100090', '2024-04-18', '60 DIAS'),
  (500102, '20002002', 'FACTURA A', '2024-04-16', '10002', 82, 'SYRADEX EXPORT SA', 'USD', NULL, '2024-04-20', '30 DIAS');

INSERT INTO xx_ar_trx_lineas (customer_trx_line_id, customer_trx_id, inventory_item_id, item, description,
    quantity_invoiced, unit_selling_price, cod_marca, marca, cod_unidad_negocio, unidad_negocio,
    cod_linea, linea, cod_negocio, negocio, cod_grupo, grupo) VALUES
  (600001, 500001, 9001, 'TV-LED-32', 'TELEVISOR LED 32', 4, 150000, 'SYR', 'SYRADEX', 'AUD', 'AUDIO Y VIDEO', 'TV', 'TELEVISORES', 'CON', 'CONSUMO', 'LED', 'LED'),
  (600002, 500001, 9002, 'AA-3000', 'AIRE ACONDICIONADO 3000 FG', 2, 400000, 'ATM', 'ATMA', 'CLI', 'CLIMATIZACION', 'AA', 'AIRES ACONDICIONADOS', 'CON', 'CONSUMO', 'SPL', 'SPLIT'),
  (600003, 500001, 9003, 'MIC-20', 'MICROONDAS 20 L', 5, 80000, 'SYR', 'SYRADEX', 'PEQ', 'PEQUENOS ELECTRODOMESTICOS', 'COC', 'COCINA', 'CON', 'CONSUMO', 'MIC', 'MICROONDAS'),
  (600004, 500002, 9004, 'TV-LED-43', 'TELEVISOR LED 43', 2, 220000, 'SYR', 'SYRADEX', 'AUD', 'AUDIO Y VIDEO', 'TV', 'TELEVISORES', 'CON', 'CONSUMO', 'LED', 'LED'),
  (600005, 500003, 9900, 'FLETE', 'CARGO POR FLETE', 1, 15000, 'SRV', 'SERVICIOS', 'SRV', 'SERVICIOS', 'FLE', 'FLETES', 'SRV', 'SERVICIOS', 'FLE', 'FLETES'),
  (600101, 500101, 9005, 'AA-4500', 'AIRE ACONDICIONADO 4500 FG', 10, 520000, 'ATM', 'ATMA', 'CLI', 'CLIMATIZACION', 'AA', 'AIRES ACONDICIONADOS', 'CON', 'CONSUMO', 'SPL', 'SPLIT'),
  (600102, 500101, 9006, 'TV-LED-50', 'TELEVISOR LED 50', 10, 300000, 'SYR', 'SYRADEX', 'AUD', 'AUDIO Y VIDEO', 'TV', 'TELEVISORES', 'CON', 'CONSUMO', 'LED', 'LED'),
  (600103, 500102, 9007, 'TV-LED-65', 'TELEVISOR LED 65', 1, 1500, 'SYR', 'SYRADEX', 'AUD', 'AUDIO Y VIDEO', 'TV', 'TELEVISORES', 'EXP', 'EXPORTACION', 'LED', 'LED');

-- VAT of every transaction, plus a Buenos Aires IIBB perception on the first invoice.
INSERT INTO xx_ar_trx_impuestos (customer_trx_id, tax, tax_rate_code, tax_rate, tax_amt, descripcion)
  SELECT customer_trx_id, 'IVA', 'IVA21', 21, round(sum(total_linea) * 0.21, 2), 'IVA 21%'
  FROM xx_ar_trx_lineas GROUP BY customer_trx_id;
INSERT INTO xx_ar_trx_impuestos (customer_trx_id, tax, tax_rate_code, tax_rate, tax_amt, descripcion)
  SELECT customer_trx_id, 'IIBB', 'PERC_IIBB_BA', 3, round(sum(total_linea) * 0.03, 2), 'PERCEPCION IIBB BUENOS AIRES'
  FROM xx_ar_trx_lineas WHERE customer_trx_id = 500001 GROUP BY customer_trx_id;

-- Everything is due in full, except invoice 10001002, already paid.
UPDATE xx_ar_trx t SET amount_due_remaining =
  (SELECT sum(total_linea) FROM xx_ar_trx_lineas l WHERE l.customer_trx_id = t.customer_trx_id)
  + (SELECT coalesce(sum(tax_amt), 0) FROM xx_ar_trx_impuestos i WHERE i.customer_trx_id = t.customer_trx_id);
UPDATE xx_ar_trx SET amount_due_remaining = 0 WHERE customer_trx_id = 500002;

INSERT INTO xx_ar_lotes_recibos VALUES
  (700001, 'LR-2024-0001', 'RECIBO', '10001', '2024-04-20', '2024-04-21', 532400, 532400, 'ARS', 81, 'CL'),
  (700002, 'LR-2024-0002', 'RECIBO', '10001', '2024-05-10', '2024-05-11', 80000, 20000, 'ARS', 81, 'OP'),
  (700101, 'LR-2024-0101', 'RECIBO', '10002', '2024-04-20', '2024-04-22', 5000000, 0, 'ARS', 81, 'OP'),
  (700102, 'LR-2024-0102', 'RETENCION', '10002', '2024-04-22', NULL, 12000, 12000, 'ARS', 81, 'CL');
INSERT INTO xx_ar_aplicaciones (batch_id, customer_trx_id, amount_applied, apply_date) VALUES
  (700001, 500002, 532400, '2024-04-21');

-- A date parameter (AAAA-MM-DD, empty or null for none).
CREATE FUNCTION xx_ar_inv_fecha(p_valor varchar) RETURNS date LANGUAGE plpgsql IMMUTABLE AS $$
BEGIN
  IF nullif(p_valor, '') IS NULL THEN
    RETURN NULL;
  END IF;
  IF p_valor !~ '^\d{4}-\d{2}-\d{2}$' THEN
    RAISE EXCEPTION 'Fecha invalida: % (formato AAAA-MM-DD)', p_valor;
  END IF;
  RETURN p_valor::date;
EXCEPTION WHEN datetime_field_overflow OR invalid_datetime_format THEN
  RAISE EXCEPTION 'Fecha invalida: % (formato AAAA-MM-DD)', p_valor;
END $$;

-- Invoices of an account: one record per line (header fields repeated), and the taxes of the
-- invoices returned. Filters: date range, payment status (OP due, CL paid) and the line's codes.
CREATE FUNCTION xx_ar_otc_consultas_pkg_get_comprobantes(
  p_nro_cliente varchar, p_date_from varchar, p_date_to varchar, p_payment_status varchar,
  p_marca varchar, p_unidad_negocio varchar, p_linea varchar, p_cod_negocio varchar, p_grupo varchar,
  OUT p_comprobantes xx_ar_otc_comprobantes_mn, OUT p_impuestos xx_ar_otc_impuestos_mn,
  OUT x_return_status varchar, OUT x_msg_data varchar)
LANGUAGE plpgsql AS $$
DECLARE
  v_desde date;
  v_hasta date;
BEGIN
  IF nullif(p_nro_cliente, '') IS NULL THEN
    x_return_status := 'E';
    x_msg_data := 'El numero de cliente es obligatorio';
    RETURN;
  END IF;
  BEGIN
    v_desde := xx_ar_inv_fecha(p_date_from);
    v_hasta := xx_ar_inv_fecha(p_date_to);
  EXCEPTION WHEN raise_exception THEN
    x_return_status := 'E';
    x_msg_data := SQLERRM;
    RETURN;
  END;
  IF nullif(p_payment_status, '') NOT IN ('OP', 'CL') THEN
    x_return_status := 'E';
    x_msg_data := 'Estado de pago invalido: ' || p_payment_status || ' (OP o CL)';
    RETURN;
  END IF;
  IF NOT EXISTS (SELECT 1 FROM xx_ar_cuentas WHERE account_number = p_nro_cliente) THEN
    x_return_status := 'E';
    x_msg_data := 'No se encontro el cliente ' || p_nro_cliente;
    RETURN;
  END IF;

  SELECT array_agg(ROW(t.tipo_comprobante, t.trx_number, t.trx_date, tot.total_cabecera,
           l.quantity_invoiced, l.item, l.description, l.total_linea, l.unit_selling_price,
           t.organizacion, l.inventory_item_id, l.customer_trx_line_id, t.customer_trx_id, t.org_id,
           l.cod_marca, l.marca, l.cod_unidad_negocio, l.unidad_negocio, l.cod_linea, l.linea,
           l.cod_negocio, l.negocio, l.cod_grupo, l.grupo, t.pedido_mib, t.currency_code,
           tot.total_cabecera + tot.impuestos)::xx_ar_otc_comprobantes_rec
           ORDER BY t.trx_date, t.customer_trx_id, l.customer_trx_line_id)
    INTO p_comprobantes
    FROM xx_ar_trx t
    JOIN xx_ar_trx_lineas l ON l.customer_trx_id = t.customer_trx_id
    JOIN LATERAL (SELECT (SELECT sum(total_linea) FROM xx_ar_trx_lineas x
                          WHERE x.customer_trx_id = t.customer_trx_id) AS total_cabecera,
                         (SELECT coalesce(sum(tax_amt), 0) FROM xx_ar_trx_impuestos i
                          WHERE i.customer_trx_id = t.customer_trx_id) AS impuestos) tot ON true
   WHERE t.account_number = p_nro_cliente
     AND (v_desde IS NULL OR t.trx_date >= v_desde)
     AND (v_hasta IS NULL OR t.trx_date <= v_hasta)
     AND (nullif(p_payment_status, '') IS NULL
          OR (CASE WHEN t.amount_due_remaining > 0 THEN 'OP' ELSE 'CL' END) = p_payment_status)
     AND (nullif(p_marca, '') IS NULL OR l.cod_marca = p_marca)
     AND (nullif(p_unidad_negocio, '') IS NULL OR l.cod_unidad_negocio = p_unidad_negocio)
     AND (nullif(p_linea, '') IS NULL OR l.cod_linea = p_linea)
     AND (nullif(p_cod_negocio, '') IS NULL OR l.cod_negocio = p_cod_negocio)
     AND (nullif(p_grupo, '') IS NULL OR l.cod_grupo = p_grupo);

  IF p_comprobantes IS NULL THEN
    x_return_status := 'E';
    x_msg_data := 'No se encontro informacion para los parametros ingresados';
    RETURN;
  END IF;

  SELECT coalesce(array_agg(ROW(i.customer_trx_id, i.tax, i.tax_rate_code, i.tax_rate, i.tax_amt,
           i.descripcion)::xx_ar_otc_impuestos_rec ORDER BY i.customer_trx_id, i.tax), '{}')
    INTO p_impuestos
    FROM xx_ar_trx_impuestos i
   WHERE i.customer_trx_id IN (SELECT DISTINCT c.customer_trx_id FROM unnest(p_comprobantes) c);

  x_return_status := 'S';
  x_msg_data := NULL;
END $$;

-- Open balances (due transactions) of the accounts related to a seller; tipo relacion VENDEDOR
-- or SUPERVISOR, or empty for any.
CREATE FUNCTION xx_otc_saldos_pkg_get_saldos(
  pev_mail_vendedor varchar, pev_tipo_relacion varchar,
  OUT peov_comprobantes xx_otc_saldos_mn, OUT pov_return_status varchar, OUT pov_msg_data varchar)
LANGUAGE plpgsql AS $$
BEGIN
  IF nullif(pev_mail_vendedor, '') IS NULL THEN
    pov_return_status := 'ERROR';
    pov_msg_data := 'El mail del vendedor es obligatorio';
    RETURN;
  END IF;
  IF nullif(pev_tipo_relacion, '') NOT IN ('VENDEDOR', 'SUPERVISOR') THEN
    pov_return_status := 'ERROR';
    pov_msg_data := 'Tipo de relacion invalido: ' || pev_tipo_relacion;
    RETURN;
  END IF;

  SELECT coalesce(array_agg(ROW(c.party_number, c.party_name, c.account_number, c.account_name,
           t.trx_date, t.tipo_comprobante, t.trx_number,
           (SELECT sum(total_linea) FROM xx_ar_trx_lineas l WHERE l.customer_trx_id = t.customer_trx_id)
           + (SELECT coalesce(sum(tax_amt), 0) FROM xx_ar_trx_impuestos i WHERE i.customer_trx_id = t.customer_trx_id),
           t.amount_due_remaining, t.currency_code, t.fecha_entrega, t.plazo_venta)::xx_otc_saldos_rec
           ORDER BY c.account_number, t.trx_date, t.customer_trx_id), '{}')
    INTO peov_comprobantes
    FROM xx_ar_cuentas c
    JOIN xx_ar_trx t ON t.account_number = c.account_number
   WHERE t.amount_due_remaining > 0
     AND c.account_number IN (SELECT v.account_number FROM xx_ar_vendedores_cuentas v
                               WHERE lower(v.mail_vendedor) = lower(pev_mail_vendedor)
                                 AND (nullif(pev_tipo_relacion, '') IS NULL
                                      OR v.tipo_relacion = pev_tipo_relacion));

  pov_return_status := 'OK';
  pov_msg_data := NULL;
END $$;

-- Receipt batches of an account, by batch date range and status (OP, CL, or empty for any).
CREATE FUNCTION xx_ar_int_recibos_pkg_get_recibos(
  pev_account_number varchar, pev_date_from varchar, pev_date_to varchar, pev_batches_status varchar,
  OUT peov_batches xx_ar_int_recibos_mn, OUT pov_return_status varchar, OUT pov_return_messages varchar)
LANGUAGE plpgsql AS $$
DECLARE
  v_desde date;
  v_hasta date;
BEGIN
  BEGIN
    v_desde := xx_ar_inv_fecha(pev_date_from);
    v_hasta := xx_ar_inv_fecha(pev_date_to);
  EXCEPTION WHEN raise_exception THEN
    pov_return_status := 'ERROR';
    pov_return_messages := SQLERRM;
    RETURN;
  END;
  IF nullif(pev_batches_status, '') NOT IN ('OP', 'CL') THEN
    pov_return_status := 'ERROR';
    pov_return_messages := 'Estado de lote invalido: ' || pev_batches_status || ' (OP o CL)';
    RETURN;
  END IF;
  IF NOT EXISTS (SELECT 1 FROM xx_ar_cuentas WHERE account_number = pev_account_number) THEN
    pov_return_status := 'ERROR';
    pov_return_messages := 'No se encontro la cuenta ' || coalesce(pev_account_number, '');
    RETURN;
  END IF;

  SELECT coalesce(array_agg(ROW(b.tipo_comprobante, b.batch_id, b.batch_number, b.batch_date,
           b.deposit_date, b.total_amount, b.applied_amount, b.total_amount - b.applied_amount,
           b.currency_code, b.org_id)::xx_ar_int_recibos_rec ORDER BY b.batch_date, b.batch_id), '{}')
    INTO peov_batches
    FROM xx_ar_lotes_recibos b
   WHERE b.account_number = pev_account_number
     AND (v_desde IS NULL OR b.batch_date >= v_desde)
     AND (v_hasta IS NULL OR b.batch_date <= v_hasta)
     AND (nullif(pev_batches_status, '') IS NULL OR b.status = pev_batches_status);

  pov_return_status := 'OK';
  pov_return_messages := NULL;
END $$;

-- Applies the receipts' amounts to the invoices' amounts, invoices in order, each from the
-- receipts in order; lowers the batches' unapplied and the invoices' remaining amounts, records
-- each application, closes fully applied batches, and returns both arrays with amount_remaining
-- as it stands after. Rejects (ERROR, nothing applied) an unknown receipt or invoice, an amount
-- above what remains, a currency other than the receipts', or receipts below the invoices.
CREATE FUNCTION xx_ar_aplicacion_pagos_pkg_aplicar(
  INOUT peox_xx_ar_recibo_rec xx_ar_procesar_recibo,
  INOUT peox_xx_ar_comproante_rec xx_ar_procesar_comprobante,
  OUT pov_return_status varchar, OUT pov_return_messages varchar)
LANGUAGE plpgsql AS $$
DECLARE
  v_error varchar;
  v_monedas varchar[];
  v_recibos xx_ar_recibo_rec[] := peox_xx_ar_recibo_rec;
  v_comprobantes xx_ar_comprobante_rec[] := peox_xx_ar_comproante_rec;
  v_r xx_ar_recibo_rec;
  v_c xx_ar_comprobante_rec;
  v_disponible numeric[];
  v_pendiente numeric;
  v_aplicar numeric;
  v_total numeric := 0;
BEGIN
  pov_return_status := 'ERROR';
  IF coalesce(cardinality(v_recibos), 0) = 0 OR coalesce(cardinality(v_comprobantes), 0) = 0 THEN
    pov_return_messages := 'Debe indicar al menos un recibo y un comprobante';
    RETURN;
  END IF;

  -- receipts: known, positive amounts within what each batch has unapplied
  SELECT CASE WHEN b.batch_id IS NULL THEN 'No se encontro el recibo ' || coalesce(r.batch_number, r.batch_id::text, '')
              WHEN r.amount IS NULL OR r.neg THEN 'Monto invalido para el recibo ' || b.batch_number
              ELSE 'El recibo ' || b.batch_number || ' tiene ' || (b.total_amount - b.applied_amount)
                   || ' sin aplicar y se indicaron ' || r.amount END
    INTO v_error
    FROM (SELECT batch_id, max(batch_number) AS batch_number, sum(amount) AS amount, bool_or(amount <= 0) AS neg
            FROM unnest(v_recibos) GROUP BY batch_id) r
    LEFT JOIN xx_ar_lotes_recibos b ON b.batch_id = r.batch_id
   WHERE b.batch_id IS NULL OR r.amount IS NULL OR r.neg OR r.amount > b.total_amount - b.applied_amount
   LIMIT 1;
  IF v_error IS NOT NULL THEN
    pov_return_messages := v_error;
    RETURN;
  END IF;

  SELECT array_agg(DISTINCT b.currency_code) INTO v_monedas
    FROM xx_ar_lotes_recibos b WHERE b.batch_id IN (SELECT batch_id FROM unnest(v_recibos));
  IF cardinality(v_monedas) > 1 THEN
    pov_return_messages := 'Los recibos estan en distintas monedas';
    RETURN;
  END IF;

  -- invoices: known, positive amounts within what each one has due, in the receipts' currency
  SELECT CASE WHEN t.customer_trx_id IS NULL THEN 'No se encontro el comprobante ' || coalesce(c.trx_number, c.customer_trx_id::text, '')
              WHEN c.amount IS NULL OR c.neg THEN 'Monto invalido para el comprobante ' || t.trx_number
              WHEN t.currency_code <> v_monedas[1] THEN 'El comprobante ' || t.trx_number || ' esta en '
                   || t.currency_code || ' y los recibos en ' || v_monedas[1]
              ELSE 'El comprobante ' || t.trx_number || ' adeuda ' || t.amount_due_remaining
                   || ' y se indicaron ' || c.amount END
    INTO v_error
    FROM (SELECT customer_trx_id, max(trx_number) AS trx_number, sum(amount) AS amount, bool_or(amount <= 0) AS neg
            FROM unnest(v_comprobantes) GROUP BY customer_trx_id) c
    LEFT JOIN xx_ar_trx t ON t.customer_trx_id = c.customer_trx_id
   WHERE t.customer_trx_id IS NULL OR c.amount IS NULL OR c.neg OR t.currency_code <> v_monedas[1]
      OR c.amount > t.amount_due_remaining
   LIMIT 1;
  IF v_error IS NOT NULL THEN
    pov_return_messages := v_error;
    RETURN;
  END IF;

  IF (SELECT sum(amount) FROM unnest(v_recibos)) < (SELECT sum(amount) FROM unnest(v_comprobantes)) THEN
    pov_return_messages := 'El monto de los recibos no cubre el de los comprobantes';
    RETURN;
  END IF;

  v_disponible := ARRAY(SELECT amount FROM unnest(v_recibos) WITH ORDINALITY AS x ORDER BY ordinality);
  FOR ci IN 1 .. cardinality(v_comprobantes) LOOP
    v_c := v_comprobantes[ci];
    v_pendiente := v_c.amount;
    FOR ri IN 1 .. cardinality(v_recibos) LOOP
      EXIT WHEN v_pendiente = 0;
      v_aplicar := least(v_pendiente, v_disponible[ri]);
      CONTINUE WHEN v_aplicar <= 0;
      v_r := v_recibos[ri];
      INSERT INTO xx_ar_aplicaciones (batch_id, customer_trx_id, amount_applied)
        VALUES (v_r.batch_id, v_c.customer_trx_id, v_aplicar);
      UPDATE xx_ar_lotes_recibos
         SET applied_amount = applied_amount + v_aplicar,
             status = CASE WHEN total_amount - applied_amount - v_aplicar = 0 THEN 'CL' ELSE 'OP' END
       WHERE batch_id = v_r.batch_id;
      UPDATE xx_ar_trx SET amount_due_remaining = amount_due_remaining - v_aplicar
       WHERE customer_trx_id = v_c.customer_trx_id;
      v_disponible[ri] := v_disponible[ri] - v_aplicar;
      v_pendiente := v_pendiente - v_aplicar;
      v_total := v_total + v_aplicar;
    END LOOP;
  END LOOP;

  FOR ri IN 1 .. cardinality(v_recibos) LOOP
    v_r := v_recibos[ri];
    SELECT total_amount - applied_amount INTO v_r.amount_remaining
      FROM xx_ar_lotes_recibos WHERE batch_id = v_r.batch_id;
    v_recibos[ri] := v_r;
  END LOOP;
  FOR ci IN 1 .. cardinality(v_comprobantes) LOOP
    v_c := v_comprobantes[ci];
    SELECT amount_due_remaining INTO v_c.amount_remaining
      FROM xx_ar_trx WHERE customer_trx_id = v_c.customer_trx_id;
    v_comprobantes[ci] := v_c;
  END LOOP;

  peox_xx_ar_recibo_rec := v_recibos;
  peox_xx_ar_comproante_rec := v_comprobantes;
  pov_return_status := 'OK';
  pov_return_messages := 'Se aplicaron ' || v_total || ' a ' || cardinality(v_comprobantes) || ' comprobantes';
END $$;
