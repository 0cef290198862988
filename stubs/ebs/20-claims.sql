-- Stand-in of Oracle E-Business Suite (see README), invoice claims of 001_esb (issue 8): the claim
-- cases and their disputes EBS keeps, the approval rules, and two procedures:
--   xx_ar_otc_reclamos_pkg_abm_disputas: starts (INICIADO) a case with its disputes, or moves the
--     listed disputes of a known case to APROBADO, RECHAZADO or CANCELADO;
--   xx_ar_otc_reclamos_pkg_estructura_aprobacion: the approvers of a dispute, picked from the rules
--     by its structure, codes, agent and markup.
-- Re-runnable.

DROP TABLE IF EXISTS xx_ar_otc_disputas, xx_ar_otc_casos, xx_ar_otc_reglas_aprobacion CASCADE;
DROP SEQUENCE IF EXISTS xx_ar_otc_casos_s;
CREATE SEQUENCE xx_ar_otc_casos_s START 70001;

CREATE TABLE xx_ar_otc_casos (
  nro_caso varchar PRIMARY KEY,
  trx_number varchar NOT NULL,
  monto_reclamado numeric,
  creation_date timestamp NOT NULL DEFAULT now()
);

CREATE TABLE xx_ar_otc_disputas (
  nro_caso varchar NOT NULL REFERENCES xx_ar_otc_casos,
  nro_disputa varchar NOT NULL,
  rec_type varchar NOT NULL,
  cust_account_id numeric,
  inventory_item_id numeric,
  customer_trx_line_id numeric,
  customer_trx_id numeric,
  org_id numeric,
  tipo_reclamo varchar,
  sub_tipo_reclamo varchar,
  porcentaje numeric,
  estado varchar NOT NULL,
  last_update_date timestamp NOT NULL DEFAULT now(),
  PRIMARY KEY (nro_caso, nro_disputa)
);

-- Approval rules: a rule applies when each of its codes is null or equal to the dispute's, and the
-- dispute's markup (P_MKTOPE) lies in [mk_desde, mk_hasta). Each rule gives one approver level.
CREATE TABLE xx_ar_otc_reglas_aprobacion (
  regla_id serial PRIMARY KEY,
  estructura varchar NOT NULL,
  agent_code varchar,
  unidad_negocio varchar,
  linea varchar,
  marca varchar,
  negocio varchar,
  grupo varchar,
  mk_desde numeric NOT NULL,
  mk_hasta numeric NOT NULL,
  nivel numeric NOT NULL,
  codigo_aprobador varchar NOT NULL,
  descripcion_aprobador varchar
);

INSERT INTO xx_ar_otc_reglas_aprobacion
  (estructura, agent_code, unidad_negocio, linea, marca, negocio, grupo, mk_desde, mk_hasta, nivel, codigo_aprobador, descripcion_aprobador) VALUES
  ('VENTAS', NULL, 'UN01', NULL, 'SYR', NULL, NULL, 0,   999, 1, 'APR001', 'Supervisor de ventas'),
  ('VENTAS', NULL, 'UN01', NULL, 'SYR', NULL, NULL, 0,   1.3, 2, 'APR002', 'Gerente comercial'),
  ('VENTAS', NULL, 'UN01', NULL, 'SYR', NULL, NULL, 0,   1.1, 3, 'APR003', 'Director comercial'),
  ('VENTAS', 'AG002', 'UN02', NULL, NULL, NULL, NULL, 0, 999, 1, 'APR002', 'Gerente comercial');

-- Cases already started in EBS, with their disputes (portal claims 1002 to 1006 of
-- stubs/portal-db.sql).
INSERT INTO xx_ar_otc_casos (nro_caso, trx_number, monto_reclamado)
SELECT c::varchar, 'REC-' || nextval('xx_ar_otc_casos_s'), 1000 FROM unnest(ARRAY[1002, 1003, 1004, 1005, 1006]) c;
INSERT INTO xx_ar_otc_disputas (nro_caso, nro_disputa, rec_type, cust_account_id, customer_trx_id, customer_trx_line_id, porcentaje, estado)
SELECT (990 + d / 100)::varchar, d::varchar, 'DETAIL', 3001, 500000 + d / 100, d, 100, 'INICIADO'
FROM unnest(ARRAY[1201, 1202, 1203, 1301, 1401, 1402, 1501, 1502, 1601, 1602]) d;

CREATE OR REPLACE FUNCTION xx_ar_otc_reclamos_pkg_abm_disputas(
  p_nro_caso varchar,
  p_monto_reclamado numeric,
  p_disputas xx_ar_otc_disputas_mn,
  OUT x_trx_number varchar,
  OUT x_return_status varchar,
  OUT x_msg_data varchar)
LANGUAGE plpgsql AS $$
DECLARE
  d xx_ar_otc_disputas_rec;
  v_estado varchar;
  v_disputas xx_ar_otc_disputas_rec[] := p_disputas;
BEGIN
  x_return_status := 'ERROR';
  IF p_disputas IS NULL OR cardinality(p_disputas) = 0 THEN
    x_msg_data := 'No se recibieron disputas para el caso ' || coalesce(p_nro_caso, '');
    RETURN;
  END IF;
  v_estado := p_disputas[1].estado;
  IF v_estado NOT IN ('INICIADO', 'APROBADO', 'RECHAZADO', 'CANCELADO') THEN
    x_msg_data := 'Estado invalido: ' || coalesce(v_estado, '');
    RETURN;
  END IF;
  SELECT trx_number INTO x_trx_number FROM xx_ar_otc_casos WHERE nro_caso = p_nro_caso;

  IF v_estado = 'INICIADO' THEN
    IF x_trx_number IS NOT NULL THEN
      x_msg_data := 'El caso ' || p_nro_caso || ' ya fue iniciado (' || x_trx_number || ')';
      x_trx_number := NULL;
      RETURN;
    END IF;
    FOREACH d IN ARRAY v_disputas LOOP
      IF d.rec_type NOT IN ('HEADER', 'DETAIL') OR (d.rec_type = 'DETAIL' AND d.customer_trx_line_id IS NULL) THEN
        x_msg_data := 'Disputa ' || coalesce(d.nro_disputa, '') || ': tipo ' || coalesce(d.rec_type, '')
          || ' sin linea de factura';
        RETURN;
      END IF;
    END LOOP;
    x_trx_number := 'REC-' || nextval('xx_ar_otc_casos_s');
    INSERT INTO xx_ar_otc_casos (nro_caso, trx_number, monto_reclamado) VALUES (p_nro_caso, x_trx_number, p_monto_reclamado);
    FOREACH d IN ARRAY v_disputas LOOP
      INSERT INTO xx_ar_otc_disputas (nro_caso, nro_disputa, rec_type, cust_account_id, inventory_item_id,
        customer_trx_line_id, customer_trx_id, org_id, tipo_reclamo, sub_tipo_reclamo, porcentaje, estado)
      VALUES (p_nro_caso, d.nro_disputa, d.rec_type, d.cust_account_id, d.inventory_item_id,
        d.customer_trx_line_id, d.customer_trx_id, d.org_id, d.tipo_reclamo, d.sub_tipo_reclamo, d.porcentaje, d.estado);
    END LOOP;
  ELSE
    IF x_trx_number IS NULL THEN
      x_msg_data := 'No existe el caso ' || coalesce(p_nro_caso, '');
      RETURN;
    END IF;
    FOREACH d IN ARRAY v_disputas LOOP
      IF NOT EXISTS (SELECT 1 FROM xx_ar_otc_disputas WHERE nro_caso = p_nro_caso AND nro_disputa = d.nro_disputa) THEN
        x_msg_data := 'No existe la disputa ' || coalesce(d.nro_disputa, '') || ' del caso ' || p_nro_caso;
        RETURN;
      END IF;
    END LOOP;
    FOREACH d IN ARRAY v_disputas LOOP
      UPDATE xx_ar_otc_disputas SET estado = d.estado, last_update_date = now()
      WHERE nro_caso = p_nro_caso AND nro_disputa = d.nro_disputa;
    END LOOP;
  END IF;
  x_return_status := 'OK';
  x_msg_data := cardinality(p_disputas) || ' disputa(s) del caso ' || p_nro_caso || ' en estado ' || v_estado;
END $$;

CREATE OR REPLACE FUNCTION xx_ar_otc_reclamos_pkg_estructura_aprobacion(
  p_account_numer varchar,
  p_agent_code varchar,
  p_estructura_aprobacion varchar,
  p_sector varchar,
  p_unidad_negocio varchar,
  p_linea varchar,
  p_marca varchar,
  p_negocio varchar,
  p_grupo varchar,
  p_subgrupo varchar,
  p_mkcliente double precision,
  p_mkdigitado double precision,
  p_mktope double precision,
  OUT p_estructura_apro estructura_apro_tabla,
  OUT x_return_status varchar,
  OUT x_msg_count integer,
  OUT x_msg_data varchar)
LANGUAGE plpgsql AS $$
BEGIN
  SELECT array_agg(ROW(r.codigo_aprobador, r.descripcion_aprobador, r.nivel)::estructura_apro_rec ORDER BY r.nivel)
  INTO p_estructura_apro
  FROM xx_ar_otc_reglas_aprobacion r
  WHERE r.estructura = p_estructura_aprobacion
    AND (r.agent_code IS NULL OR r.agent_code = p_agent_code)
    AND (r.unidad_negocio IS NULL OR r.unidad_negocio = p_unidad_negocio)
    AND (r.linea IS NULL OR r.linea = p_linea)
    AND (r.marca IS NULL OR r.marca = p_marca)
    AND (r.negocio IS NULL OR r.negocio = p_negocio)
    AND (r.grupo IS NULL OR r.grupo = p_grupo)
    AND p_mktope >= r.mk_desde AND p_mktope < r.mk_hasta;
  IF p_estructura_apro IS NULL THEN
    x_return_status := 'ERROR';
    x_msg_count := 1;
    x_msg_data := format('No se encontro estructura de aprobacion %s para la cuenta %s (unidad %s, marca %s, markup %s)',
      p_estructura_aprobacion, p_account_numer, p_unidad_negocio, p_marca, round(p_mktope::numeric, 2));
  ELSE
    x_return_status := 'OK';
    x_msg_count := 0;
  END IF;
END $$;
