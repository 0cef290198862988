-- Stand-in of Oracle E-Business Suite (see README): the record and collection types of the
-- procedures, one composite TYPE per record name and one DOMAIN over its array per collection
-- name, attributes in the order of the bean's fields (superclass fields first).
-- AccountRecArrayTypeHandler: EBSAccountRecord
CREATE TYPE ACCOUNT_REC AS (
  account_number varchar,
  account_name varchar,
  customer_status varchar,
  cust_account_id numeric
);
CREATE DOMAIN ACCOUNT_REC_TAB AS ACCOUNT_REC[];

-- AddressArrayTypeHandler: EBSAddress
CREATE TYPE SITE_TAB AS (
  orig_system_customer_ref varchar,
  insert_update_flag varchar,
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
  site_status varchar
);
CREATE DOMAIN SITE_TAB_TABLA AS SITE_TAB[];

-- AddressValidArrayTypeHandler: EBSAddressValida
CREATE TYPE SITE_REC_AUX AS (
  orig_system_customer_ref varchar,
  insert_update_flag varchar,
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
  site_status varchar,
  msg_valida_site varchar
);
CREATE DOMAIN SITE_REC_AUX_TAB AS SITE_REC_AUX[];

-- ComprobanteArrayTypeHandler: EBSComprobanteREC
CREATE TYPE XX_AR_COMPROBANTE_REC AS (
  customer_trx_id numeric,
  trx_type varchar,
  trx_number varchar,
  currency_code varchar,
  amount numeric,
  amount_remaining numeric
);
CREATE DOMAIN XX_AR_PROCESAR_COMPROBANTE AS XX_AR_COMPROBANTE_REC[];

-- ComprobantesTypeHandler: EBSComprobante
CREATE TYPE XX_AR_OTC_COMPROBANTES_REC AS (
  tipo_comprobante varchar,
  trx_number varchar,
  trx_date date,
  total_cabecera numeric,
  quantity_invoiced numeric,
  item varchar,
  description varchar,
  total_linea numeric,
  unit_selling_price numeric,
  organizacion varchar,
  inventory_item_id numeric,
  customer_trx_line_id numeric,
  customer_trx_id numeric,
  org_id numeric,
  cod_marca varchar,
  marca varchar,
  cod_unidad_negocio varchar,
  unidad_negocio varchar,
  cod_linea varchar,
  linea varchar,
  cod_negocio varchar,
  negocio varchar,
  cod_grupo varchar,
  grupo varchar,
  pedido_mib varchar,
  currency_Code varchar,
  importe_total numeric
);
CREATE DOMAIN XX_AR_OTC_COMPROBANTES_MN AS XX_AR_OTC_COMPROBANTES_REC[];

-- ContactArrayTypeHandler: EBSContact
CREATE TYPE CONTACT_TAB AS (
  orig_system_customer_ref varchar,
  insert_update_flag varchar,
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
  contact_status varchar,
  url varchar,
  org_code varchar
);
CREATE DOMAIN CONTACT_TAB_TABLA AS CONTACT_TAB[];

-- CreditLimitArrayTypeHandler: EBSCreditLimit
CREATE TYPE CREDIT_LIMIT_CUS_REC AS (
  org_code varchar,
  account_number varchar,
  customer_name varchar,
  account_desc varchar,
  currency_code varchar,
  trx_credit_limit numeric,
  overall_credit_limit numeric,
  collector_id numeric,
  credit_checking varchar,
  credit_hold varchar,
  standard_terms numeric,
  credit_classification varchar,
  credit_class_desc varchar,
  credit_available numeric,
  cust_account_id numeric
);
CREATE DOMAIN CREDIT_LIMIT_CUS_TAB AS CREDIT_LIMIT_CUS_REC[];

-- CustomerTypeHandler: EBSCustomer
CREATE TYPE CUSTOMER_REC AS (
  orig_system_customer_ref varchar,
  insert_update_flag varchar,
  account_name varchar,
  account_number varchar,
  description varchar,
  party_id numeric,
  cust_account_id numeric,
  customer_status varchar,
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

-- DetallePedidoTypeHandler: OrderDetailEBS
CREATE TYPE XX_OM_PEDIDOS_REC AS (
  order_type varchar,
  order_number numeric,
  line_number numeric,
  sku varchar,
  group_sku varchar,
  subgroup_sku varchar,
  brand_sku varchar,
  unity_sku varchar,
  line_sku varchar,
  deal_sku varchar,
  description varchar,
  quantity numeric,
  status_code varchar,
  status varchar,
  trx_number varchar,
  trx_date date,
  waybill_number varchar,
  shipping_method_code varchar,
  Reason_Cancelled varchar,
  Salesrep_Number varchar,
  Reason_Comments varchar,
  Schedule_Ship_Date date
);
CREATE DOMAIN XX_OM_CONSULTA_PEDIDOS AS XX_OM_PEDIDOS_REC[];

-- DisputasABMTypeHandler: EBSDisputasABM
CREATE TYPE XX_AR_OTC_DISPUTAS_REC AS (
  rec_type varchar,
  cust_account_id numeric,
  nro_disputa varchar,
  inventory_item_id numeric,
  customer_trx_line_id numeric,
  customer_trx_id numeric,
  org_id numeric,
  tipo_reclamo varchar,
  sub_tipo_reclamo varchar,
  porcentaje numeric,
  estado varchar
);
CREATE DOMAIN XX_AR_OTC_DISPUTAS_MN AS XX_AR_OTC_DISPUTAS_REC[];

-- EstrAprobacionArrayTypeHandler: EBSEstructuraAprobacion
CREATE TYPE ESTRUCTURA_APRO_REC AS (
  codigo_aprobador varchar,
  descripcion_aprobador varchar,
  nivel_de_aprobacion numeric
);
CREATE DOMAIN ESTRUCTURA_APRO_TABLA AS ESTRUCTURA_APRO_REC[];

-- GastosTypeHandler: EBSGasto
CREATE TYPE XX_OTC_SALDOS_REC AS (
  numero_juridica varchar,
  razon_juridica varchar,
  nro_cuenta varchar,
  razon_cuenta varchar,
  fecha_comprobante date,
  tipo_comprobante varchar,
  nro_comprobante varchar,
  importe_total numeric,
  saldo numeric,
  moneda varchar,
  fecha_entrega date,
  plazo_venta varchar
);
CREATE DOMAIN XX_OTC_SALDOS_MN AS XX_OTC_SALDOS_REC[];

-- ImpuestosTypeHandler: EBSImpuesto
CREATE TYPE XX_AR_OTC_IMPUESTOS_REC AS (
  trx_id numeric,
  tax varchar,
  tax_rate_code varchar,
  tax_rate numeric,
  tax_amt numeric,
  descripcion varchar
);
CREATE DOMAIN XX_AR_OTC_IMPUESTOS_MN AS XX_AR_OTC_IMPUESTOS_REC[];

-- ReceiptsArrayTypeHandler: EBSReceipts
CREATE TYPE XX_AR_INT_RECIBOS_REC AS (
  tipo_comprobante varchar,
  batch_id numeric,
  batch_number varchar,
  batch_date date,
  deposit_date date,
  total_amount numeric,
  applied_amount numeric,
  unapplied_amount numeric,
  currency_code varchar,
  org_id numeric
);
CREATE DOMAIN XX_AR_INT_RECIBOS_MN AS XX_AR_INT_RECIBOS_REC[];

-- ReciboArrayTypeHandler: EBSRecibo
CREATE TYPE XX_AR_RECIBO_REC AS (
  batch_id numeric,
  batch_number varchar,
  tipo_comprobante varchar,
  currency_code varchar,
  amount numeric,
  amount_remaining numeric
);
CREATE DOMAIN XX_AR_PROCESAR_RECIBO AS XX_AR_RECIBO_REC[];

-- RelateArrayTypeHandler: EBSRelateRecord
CREATE TYPE RELATE_TAB AS (
  orig_system_customer_ref varchar,
  insert_update_flag varchar,
  orig_system_cus_relate_ref varchar,
  relate_status varchar,
  party_id varchar,
  cust_account_id varchar
);
CREATE DOMAIN RELATE_TAB_TABLA AS RELATE_TAB[];

-- TabCustomerCabArrayTypeHandler: EBSCustomerCab
CREATE TYPE CUSTOMER_CAB_REC AS (
  account_number varchar,
  account_name varchar,
  customer_status varchar,
  customer_class_code varchar,
  document_type varchar,
  jgzz_fiscal_code varchar,
  origin varchar,
  cust_account_id numeric,
  orig_system_customer_ref varchar
);
CREATE DOMAIN TAB_CUSTOMER_CAB AS CUSTOMER_CAB_REC[];

-- TaxInfoArrayTypeHandler: EBSTaxRecord
CREATE TYPE TAX_CUS_CLS_REC AS (
  address_reference varchar,
  tax_category varchar,
  tax_attribute_value varchar,
  tax_code_ba varchar,
  enabled_flag varchar
);
CREATE DOMAIN TAX_CUS_CLS_TAB AS TAX_CUS_CLS_REC[];

