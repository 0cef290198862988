-- Stand-in of the MiSyradex portal's SQL Server database (see README): H2 in MODE=MSSQLServer,
-- created in-process by each part from this script (schema and seed data).

CREATE SCHEMA IF NOT EXISTS orders;
CREATE SCHEMA IF NOT EXISTS OTC;

-- Approver and agent codes of EBS and their portal users (EbsPortalUserMapper reads the first
-- two columns by position: code, then mail).
CREATE TABLE orders.EbsPortalMappings (
  AGENT_CODE_EBS VARCHAR(30) NOT NULL,
  AGENT_MAIL VARCHAR(120) NOT NULL,
  AGENT_FIRSTNAME VARCHAR(60),
  AGENT_LASTNAME VARCHAR(60)
);
INSERT INTO orders.EbsPortalMappings VALUES ('APR001', 'supervisor@syradex.com.ar', 'Sofia', 'Supervisora');
INSERT INTO orders.EbsPortalMappings VALUES ('APR002', 'gerente@syradex.com.ar', 'Gabriel', 'Gerente');
INSERT INTO orders.EbsPortalMappings VALUES ('APR003', 'director@syradex.com.ar', 'Diana', 'Directora');

CREATE TABLE OTC.XXE_OTC_AGENT_MAIL (
  EMAIL VARCHAR(120) NOT NULL,
  AGENT_CODE VARCHAR(30) NOT NULL
);
INSERT INTO OTC.XXE_OTC_AGENT_MAIL VALUES ('vendedor1@syradex.com.ar', 'AG001');
INSERT INTO OTC.XXE_OTC_AGENT_MAIL VALUES ('vendedor2@syradex.com.ar', 'AG002');

-- Magento payment terms: term id, then the EBS standard term (the customer's standard_term).
CREATE TABLE OTC.XXE_OTC_MAG_EBS_TERM_MAPPING (
  TERM_ID VARCHAR(30) NOT NULL,
  TERM_NAME VARCHAR(60) NOT NULL
);
INSERT INTO OTC.XXE_OTC_MAG_EBS_TERM_MAPPING VALUES ('1', '01');
INSERT INTO OTC.XXE_OTC_MAG_EBS_TERM_MAPPING VALUES ('2', '02');
INSERT INTO OTC.XXE_OTC_MAG_EBS_TERM_MAPPING VALUES ('3', '03');

-- EBS customer class codes and their Magento customer group.
CREATE TABLE OTC.XXE_OTC_MAG_EBS_CUSTOMER_MAPPING (
  MAGENTO_CLASS_CODE VARCHAR(30) NOT NULL,
  GROUP_ID INT
);
INSERT INTO OTC.XXE_OTC_MAG_EBS_CUSTOMER_MAPPING VALUES ('DISTRIBUIDOR', 2);
INSERT INTO OTC.XXE_OTC_MAG_EBS_CUSTOMER_MAPPING VALUES ('CONSUMIDOR FINAL', 1);

-- ==== issue 4 (003_esb, orders of OrdersResource): the web orders, their lines and the
-- approvers of each line. Approvers: APPROVED and PROCESSED are '1'/'0' flags (processed and not
-- approved is a rejection); lines are read by the approvers in APPROVAL_LEVEL order.
CREATE TABLE orders.MagentoOrders (
  MAGENTO_ORDER_ID BIGINT PRIMARY KEY,
  ORIGIN VARCHAR(30),
  EMPRESA VARCHAR(30),
  ORDER_DATE DATE NOT NULL,
  PO_DUE_DATE DATE,
  ESTIMATED_DELIVERY_DATE DATE,
  PAYMENT_TERM VARCHAR(60),
  PURCHASE_ORDER VARCHAR(60),
  AGENT VARCHAR(60),
  SELLER_MAIL VARCHAR(120),
  ACCOUNT_NUMBER VARCHAR(30) NOT NULL,
  ACCOUNT_NAME VARCHAR(120),
  BILL_TO_ADDRESS VARCHAR(200),
  SHIP_TO_ADDRESS VARCHAR(200),
  CURRENCY VARCHAR(10),
  SUBTOTAL DECIMAL(14,2),
  SHIPPING_METHOD_CODE VARCHAR(30)
);
-- Account numbers and agents as in 002's customers (stubs/ebs/30-customers.sql).
INSERT INTO orders.MagentoOrders VALUES (100001, 'MAGENTO', 'SYRADEX', '2024-03-05', '2024-04-05', '2024-03-12', '30 DIAS', 'OC-7001', 'AG001', 'vendedor1@syradex.com.ar', '10001', 'FERRETERIA EL TORNILLO SA', 'Av. Mitre 1200, Avellaneda', 'Ruta 2 Km 40, La Plata', 'ARS', 152300.50, 'CAMION');
INSERT INTO orders.MagentoOrders VALUES (100002, 'MAGENTO', 'SYRADEX', '2024-04-10', '2024-05-10', '2024-04-20', 'CONTADO', 'OC-7002', 'AG002', 'vendedor2@syradex.com.ar', '10002', 'FERRETERIA EL TORNILLO SA - SUC NORTE', 'Av. Maipu 3400, Olivos', 'Av. Maipu 3400, Olivos', 'ARS', 48900.00, 'CAMION');
INSERT INTO orders.MagentoOrders VALUES (100003, 'MISYRADEX', 'SYRADEX', '2024-04-15', NULL, '2024-04-25', '60 DIAS', 'OC-7003', 'AG001', 'vendedor1@syradex.com.ar', '10003', 'DISTRIBUIDORA NORTE SRL', 'Bv. San Juan 800, Cordoba', 'Bv. San Juan 800, Cordoba', 'ARS', 9800.00, 'RETIRA');
INSERT INTO orders.MagentoOrders VALUES (100004, 'MAGENTO', 'ACME', '2024-05-20', NULL, '2024-05-30', '30 DIAS', 'OC-7004', 'AG002', 'vendedor2@syradex.com.ar', '10005', 'CORRALON DEL SUR SA', 'Av. Calchaqui 5000, Florencio Varela', 'Av. Calchaqui 5000, Florencio Varela', 'USD', 1200.00, 'CAMION');
INSERT INTO orders.MagentoOrders VALUES (100005, 'MAGENTO', 'SYRADEX', '2024-06-02', '2024-07-02', '2024-06-10', '30 DIAS', 'OC-7005', 'AG001', 'vendedor1@syradex.com.ar', '10001', 'FERRETERIA EL TORNILLO SA', 'Av. Mitre 1200, Avellaneda', 'Av. Mitre 1200, Avellaneda', 'ARS', 23750.00, 'CAMION');

CREATE TABLE orders.MagentoOrderItems (
  ITEM_ID VARCHAR(30) PRIMARY KEY,
  MAGENTO_ORDER_ID BIGINT NOT NULL,
  LINE_NUMBER INT NOT NULL,
  SKU VARCHAR(40),
  GROUP_SKU VARCHAR(40),
  SUBGROUP_SKU VARCHAR(40),
  BRAND_SKU VARCHAR(40),
  UNITY_SKU VARCHAR(20),
  LINE_SKU VARCHAR(40),
  DEAL_SKU VARCHAR(40),
  DESCRIPTION VARCHAR(200),
  QUANTITY DECIMAL(12,2),
  STATUS_CODE VARCHAR(30),
  STATUS VARCHAR(60),
  SHIPPING_METHOD_CODE VARCHAR(30),
  SALESREP_NUMBER VARCHAR(30)
);
INSERT INTO orders.MagentoOrderItems VALUES ('100001-1', 100001, 1, 'SKU-1001', 'G01', 'SG01', 'SYRADEX', 'UN', 'L01', NULL, 'Cable unipolar 2,5 mm rollo 100 m', 10, 'SENT', 'Enviado a EBS', 'CAMION', 'AG001');
INSERT INTO orders.MagentoOrderItems VALUES ('100001-2', 100001, 2, 'SKU-1002', 'G01', 'SG02', 'SYRADEX', 'UN', 'L01', NULL, 'Caño corrugado 3/4 rollo 25 m', 20, 'HOLD', 'En aprobación', 'CAMION', 'AG001');
INSERT INTO orders.MagentoOrderItems VALUES ('100001-3', 100001, 3, 'SKU-1003', 'G04', 'SG07', 'ACME', 'UN', 'L04', 'OF-3', 'Tablero metálico 12 módulos', 1, 'HOLD', 'En aprobación', 'CAMION', 'AG001');
INSERT INTO orders.MagentoOrderItems VALUES ('100002-1', 100002, 1, 'SKU-2001', 'G02', 'SG03', 'SYRADEX', 'UN', 'L02', NULL, 'Interruptor termomagnético 2x20A', 4, 'SENT', 'Enviado a EBS', 'CAMION', 'AG002');
INSERT INTO orders.MagentoOrderItems VALUES ('100002-2', 100002, 2, 'SKU-2002', 'G02', 'SG03', 'SYRADEX', 'UN', 'L02', 'OF-12', 'Disyuntor diferencial 2x40A', 2, 'SENT', 'Enviado a EBS', 'CAMION', 'AG002');
INSERT INTO orders.MagentoOrderItems VALUES ('100003-1', 100003, 1, 'SKU-3005', 'G03', 'SG05', 'ACME', 'CJ', 'L03', NULL, 'Lámpara LED 9W caja x10', 5, 'HOLD', 'En aprobación', 'RETIRA', 'AG001');

CREATE TABLE orders.MagentoOrderItemApprovers (
  ITEM_ID VARCHAR(30) NOT NULL,
  APPROVER_MAIL VARCHAR(120) NOT NULL,
  ORDER_APPROVER VARCHAR(30),
  APPROVED VARCHAR(1) NOT NULL,
  PROCESSED VARCHAR(1) NOT NULL,
  NOTIFIED VARCHAR(1),
  APPROVAL_LEVEL INT NOT NULL
);
-- 100001-1 approved at both levels; 100001-2 approved at level 1, waiting at level 2; 100001-3
-- rejected at level 1; 100002-* approved; 100003-1 waiting at level 1.
INSERT INTO orders.MagentoOrderItemApprovers VALUES ('100001-1', 'supervisor@syradex.com.ar', 'APR001', '1', '1', '1', 1);
INSERT INTO orders.MagentoOrderItemApprovers VALUES ('100001-1', 'gerente@syradex.com.ar', 'APR002', '1', '1', '1', 2);
INSERT INTO orders.MagentoOrderItemApprovers VALUES ('100001-2', 'supervisor@syradex.com.ar', 'APR001', '1', '1', '1', 1);
INSERT INTO orders.MagentoOrderItemApprovers VALUES ('100001-2', 'gerente@syradex.com.ar', 'APR002', '0', '0', '1', 2);
INSERT INTO orders.MagentoOrderItemApprovers VALUES ('100001-3', 'supervisor@syradex.com.ar', 'APR001', '0', '1', '1', 1);
INSERT INTO orders.MagentoOrderItemApprovers VALUES ('100001-3', 'director@syradex.com.ar', 'APR003', '0', '0', '0', 2);
INSERT INTO orders.MagentoOrderItemApprovers VALUES ('100002-1', 'supervisor@syradex.com.ar', 'APR001', '1', '1', '1', 1);
INSERT INTO orders.MagentoOrderItemApprovers VALUES ('100002-2', 'supervisor@syradex.com.ar', 'APR001', '1', '1', '1', 1);
INSERT INTO orders.MagentoOrderItemApprovers VALUES ('100003-1', 'director@syradex.com.ar', 'APR003', '0', '0', '1', 1);

-- ==== issue 8 (001_esb, invoice claims): claims, their disputes, the disputes' approvals, the
-- Magento order items and the historic claims the approval workflow reads. Statuses are the names
-- of InvoiceLineDispute.InvoiceLineDisputeStatus and InvoiceDisputesApprovalResult.Status.
CREATE TABLE OTC.XXE_OTC_INVOICE_CLAIMS (
  CLAIM_ID BIGINT PRIMARY KEY,
  ACCOUNT_NUMBER VARCHAR(30) NOT NULL,
  MIB_ORDER VARCHAR(60),
  CLAIMED_TOTAL_AMOUNT DECIMAL(14,2)
);
CREATE TABLE OTC.XXE_OTC_CLAIM_DISPUTES (
  DISPUTE_ID BIGINT PRIMARY KEY,
  CLAIM_ID BIGINT NOT NULL REFERENCES OTC.XXE_OTC_INVOICE_CLAIMS (CLAIM_ID),
  DISPUTE_TYPE VARCHAR(10) NOT NULL,
  CUSTOMER_ACCOUNT_ID DECIMAL(15),
  TRX_ID BIGINT,
  LINE_ID BIGINT,
  ITEM_ID BIGINT,
  ORGANIZATION_ID BIGINT,
  CLAIMED_AMOUNT DECIMAL(14,2),
  CLAIM_TYPE VARCHAR(30),
  CLAIM_SUB_TYPE VARCHAR(30),
  STATUS VARCHAR(30) NOT NULL,
  SKU VARCHAR(40),
  BRAND_CODE VARCHAR(30),
  BUSINESS_UNIT_CODE VARCHAR(30),
  LINE_CODE VARCHAR(30),
  BUSINESS_CODE VARCHAR(30),
  GROUP_CODE VARCHAR(30),
  QUANTITY_INVOICED BIGINT,
  TOTAL_LINE DECIMAL(14,2),
  CLAIM_QUANTITY BIGINT,
  TOTAL_CLAIM_LINE DECIMAL(14,2)
);
CREATE TABLE OTC.XXE_OTC_DISPUTE_APPROVALS (
  APPROVAL_ID BIGINT AUTO_INCREMENT PRIMARY KEY,
  CLAIM_ID BIGINT NOT NULL,
  DISPUTE_ID BIGINT NOT NULL REFERENCES OTC.XXE_OTC_CLAIM_DISPUTES (DISPUTE_ID),
  APPROVER_EMAIL VARCHAR(120) NOT NULL,
  APPROVAL_LEVEL INT NOT NULL,
  STATUS VARCHAR(10) NOT NULL,
  COMMENTS VARCHAR(500),
  UPDATED_AT TIMESTAMP
);
-- Items of the Magento web orders (a claim's mibOrder WEB_<id>): price, markups and the agent's mail.
CREATE TABLE OTC.XXE_OTC_MAG_ORDER_ITEMS (
  WEB_ORDER_ID VARCHAR(30) NOT NULL,
  SKU VARCHAR(40) NOT NULL,
  PVP DECIMAL(14,2) NOT NULL,
  MARKUP_TOP DECIMAL(8,4),
  MARKUP_CLIENT DECIMAL(8,4),
  AGENT_EMAIL VARCHAR(120)
);
-- Quantities and amounts claimed earlier on an invoice line.
CREATE TABLE OTC.XXE_OTC_CLAIMS_HISTORIC (
  CLAIM_ID BIGINT NOT NULL,
  DISPUTE_ID BIGINT NOT NULL,
  TRX_ID BIGINT NOT NULL,
  LINE_ID BIGINT NOT NULL,
  CLAIM_QUANTITY DECIMAL(14,2) NOT NULL,
  CLAIM_LINE DECIMAL(14,2) NOT NULL
);

INSERT INTO OTC.XXE_OTC_MAG_ORDER_ITEMS VALUES ('5001', 'SKU-A', 100, 1.5, 1.2, 'vendedor1@syradex.com.ar');
INSERT INTO OTC.XXE_OTC_MAG_ORDER_ITEMS VALUES ('5001', 'SKU-B', 200, 1.8, 1.4, 'vendedor1@syradex.com.ar');
INSERT INTO OTC.XXE_OTC_CLAIMS_HISTORIC VALUES (900, 901, 500010, 1101, 50, 10);

-- 1001 and 1011: new claims (CREATED_PENDING_EBS), not yet in EBS. 1002 to 1006: created in EBS
-- (stubs/ebs/20-claims.sql), their approvals waiting. 1007: CREATED, unknown to EBS. 1008 to 1010:
-- waiting for EBS's answer.
INSERT INTO OTC.XXE_OTC_INVOICE_CLAIMS VALUES (1001, 'C3001', 'WEB_5001', 3500);
INSERT INTO OTC.XXE_OTC_INVOICE_CLAIMS VALUES (1011, 'C3001', 'WEB_5001', 2000);
INSERT INTO OTC.XXE_OTC_INVOICE_CLAIMS SELECT X, 'C3001', NULL, 1000 FROM SYSTEM_RANGE(1002, 1010);
-- DISPUTE_ID, CLAIM_ID, DISPUTE_TYPE, CUSTOMER_ACCOUNT_ID, TRX_ID, LINE_ID, ITEM_ID, ORGANIZATION_ID,
-- CLAIMED_AMOUNT, CLAIM_TYPE, CLAIM_SUB_TYPE, STATUS, SKU, BRAND_CODE, BUSINESS_UNIT_CODE, LINE_CODE,
-- BUSINESS_CODE, GROUP_CODE, QUANTITY_INVOICED, TOTAL_LINE, CLAIM_QUANTITY, TOTAL_CLAIM_LINE
INSERT INTO OTC.XXE_OTC_CLAIM_DISPUTES VALUES
  (1101, 1001, 'DETAIL', 3001, 500010, 1101, 9001, 81, 1000, 'PRECIO', 'DIFERENCIA', 'CREATED_PENDING_EBS', 'SKU-A', 'SYR', 'UN01', 'L01', 'N01', 'G01', 1000, 10, 200, 10),
  (1102, 1001, 'DETAIL', 3001, 500010, 1102, 9002, 81, 500, 'PRECIO', 'DIFERENCIA', 'CREATED_PENDING_EBS', 'SKU-B', 'SYR', 'UN01', 'L01', 'N01', 'G01', 1000, 10, 100, 10),
  (1103, 1001, 'DETAIL', 3001, 500010, 1103, 9003, 81, 1000, 'PRECIO', 'DIFERENCIA', 'CREATED_PENDING_EBS', 'SKU-B', 'XYZ', 'UN01', 'L01', 'N01', 'G01', 1000, 10, 100, 10),
  (1104, 1001, 'DETAIL', 3001, 500010, 1104, 9004, 81, 1000, 'FALTANTE', NULL, 'CREATED_PENDING_EBS', 'SKU-Z', 'SYR', 'UN01', 'L01', 'N01', 'G01', 1000, 10, 100, 10),
  (1111, 1011, 'DETAIL', 3001, 500011, 1111, 9001, 81, 1000, 'PRECIO', 'DIFERENCIA', 'CREATED_PENDING_EBS', 'SKU-A', 'SYR', 'UN01', 'L01', 'N01', 'G01', 1000, 10, 200, 10),
  (1112, 1011, 'DETAIL', 3001, 500011, 1112, 9002, 81, 1000, 'PRECIO', 'DIFERENCIA', 'CREATED_PENDING_EBS', 'SKU-B', 'SYR', 'UN01', 'L01', 'N01', 'G01', 1000, 10, 100, 10);
INSERT INTO OTC.XXE_OTC_CLAIM_DISPUTES (DISPUTE_ID, CLAIM_ID, DISPUTE_TYPE, CUSTOMER_ACCOUNT_ID, TRX_ID, LINE_ID, CLAIMED_AMOUNT, STATUS) VALUES
  (1201, 1002, 'DETAIL', 3001, 500012, 1201, 100, 'CREATED'),
  (1202, 1002, 'DETAIL', 3001, 500012, 1202, 100, 'CREATED'),
  (1203, 1002, 'DETAIL', 3001, 500012, 1203, 100, 'REJECTED'),
  (1301, 1003, 'DETAIL', 3001, 500013, 1301, 100, 'CREATED'),
  (1401, 1004, 'DETAIL', 3001, 500014, 1401, 100, 'CREATED'),
  (1402, 1004, 'DETAIL', 3001, 500014, 1402, 100, 'CREATED'),
  (1501, 1005, 'DETAIL', 3001, 500015, 1501, 100, 'CREATED'),
  (1502, 1005, 'DETAIL', 3001, 500015, 1502, 100, 'CREATED'),
  (1601, 1006, 'DETAIL', 3001, 500016, 1601, 100, 'CREATED'),
  (1602, 1006, 'DETAIL', 3001, 500016, 1602, 100, 'CREATED'),
  (1701, 1007, 'DETAIL', 3001, 500017, 1701, 100, 'CREATED'),
  (1801, 1008, 'DETAIL', 3001, 500018, 1801, 100, 'CREATED_PENDING_EBS'),
  (1802, 1008, 'DETAIL', 3001, 500018, 1802, 100, 'APPROVED_PENDING_EBS'),
  (1901, 1009, 'HEADER', 3001, 500019, NULL, 100, 'CANCELED_PENDING_EBS'),
  (2001, 1010, 'DETAIL', 3001, 500020, 2001, 100, 'APPROVED_PENDING_EBS');
INSERT INTO OTC.XXE_OTC_DISPUTE_APPROVALS (CLAIM_ID, DISPUTE_ID, APPROVER_EMAIL, APPROVAL_LEVEL, STATUS) VALUES
  (1002, 1201, 'supervisor@syradex.com.ar', 1, 'WAITING'),
  (1002, 1201, 'gerente@syradex.com.ar', 2, 'WAITING'),
  (1002, 1202, 'supervisor@syradex.com.ar', 1, 'WAITING'),
  (1002, 1203, 'supervisor@syradex.com.ar', 1, 'REJECTED'),
  (1003, 1301, 'supervisor@syradex.com.ar', 1, 'WAITING'),
  (1003, 1301, 'gerente@syradex.com.ar', 2, 'WAITING'),
  (1004, 1401, 'supervisor@syradex.com.ar', 1, 'WAITING'),
  (1004, 1401, 'gerente@syradex.com.ar', 2, 'WAITING'),
  (1004, 1402, 'supervisor@syradex.com.ar', 1, 'WAITING'),
  (1005, 1501, 'supervisor@syradex.com.ar', 1, 'WAITING'),
  (1005, 1502, 'supervisor@syradex.com.ar', 1, 'WAITING'),
  (1006, 1601, 'supervisor@syradex.com.ar', 1, 'WAITING'),
  (1006, 1602, 'supervisor@syradex.com.ar', 1, 'WAITING'),
  (1007, 1701, 'supervisor@syradex.com.ar', 1, 'WAITING'),
  (1008, 1801, 'supervisor@syradex.com.ar', 1, 'WAITING'),
  (1008, 1801, 'gerente@syradex.com.ar', 2, 'WAITING'),
  (1008, 1802, 'supervisor@syradex.com.ar', 1, 'APPROVED');

-- Issue 5 (002 customer reads): mappings of the Infoaval records.
-- AFIP IVA state (imp_iva), monotributo (NI or its category, matched as a LIKE pattern) and
-- whether the CUIT is in RG18 with no end date (Y/N) -> contributor class and IVA perception.
CREATE TABLE OTC.XXE_OTC_INFOAVAL_IVA_MAPPING (
  INFOAVAL_IVA VARCHAR(10) NOT NULL,
  INFOAVAL_MONOTRIBUTO VARCHAR(10) NOT NULL,
  INFOAVAL_FECHA_DESDE CHAR(1) NOT NULL,
  CONTRIBUTOR_CLASS VARCHAR(30) NOT NULL,
  IVA_PERCEPTION BOOLEAN NOT NULL
);
INSERT INTO OTC.XXE_OTC_INFOAVAL_IVA_MAPPING VALUES
  ('AC', 'NI', 'N', 'RI', TRUE),
  ('AC', 'NI', 'Y', 'RI', FALSE),
  ('NI', '_', 'N', 'MT', FALSE),
  ('NI', '_', 'Y', 'MT', FALSE),
  ('NI', 'NI', 'N', 'CF', FALSE),
  ('NI', 'NI', 'Y', 'CF', FALSE),
  ('EX', 'NI', 'N', 'EX', FALSE),
  ('EX', 'NI', 'Y', 'EX', FALSE);

-- ARBA (by regime P/R and group number) and AGIP (by perception group) -> EBS tax category and
-- attribute.
CREATE TABLE OTC.XXE_OTC_INFOAVAL_IIBB_MAPPING (
  PADRON VARCHAR(10) NOT NULL,
  REGIMEN VARCHAR(5),
  NRO_GRUPO VARCHAR(5),
  GRP_PERCEP VARCHAR(5),
  TAX_CATEGORY VARCHAR(30) NOT NULL,
  TAX_ATTRIBUTE VARCHAR(60) NOT NULL
);
INSERT INTO OTC.XXE_OTC_INFOAVAL_IIBB_MAPPING VALUES
  ('ARBA', 'P', '01', NULL, 'TOPBA', 'PERCEPCION GRUPO 01'),
  ('ARBA', 'P', '02', NULL, 'TOPBA', 'PERCEPCION GRUPO 02'),
  ('ARBA', 'P', '03', NULL, 'TOPBA', 'PERCEPCION GRUPO 03'),
  ('ARBA', 'R', '01', NULL, 'RETBA', 'RETENCION GRUPO 01'),
  ('ARBA', 'R', '02', NULL, 'RETBA', 'RETENCION GRUPO 02'),
  ('AGIP', NULL, NULL, '01', 'TOPCABA', 'PERCEPCION GRUPO 01'),
  ('AGIP', NULL, NULL, '02', 'TOPCABA', 'PERCEPCION GRUPO 02'),
  ('AGIP', NULL, NULL, '03', 'TOPCABA', 'PERCEPCION GRUPO 03');
