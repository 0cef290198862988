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

-- Magento payment terms: term id, then term name.
CREATE TABLE OTC.XXE_OTC_MAG_EBS_TERM_MAPPING (
  TERM_ID VARCHAR(30) NOT NULL,
  TERM_NAME VARCHAR(60) NOT NULL
);
INSERT INTO OTC.XXE_OTC_MAG_EBS_TERM_MAPPING VALUES ('1', 'CONTADO');
INSERT INTO OTC.XXE_OTC_MAG_EBS_TERM_MAPPING VALUES ('2', '30 DIAS');
INSERT INTO OTC.XXE_OTC_MAG_EBS_TERM_MAPPING VALUES ('3', '60 DIAS');

-- EBS customer class codes and their Magento customer group.
CREATE TABLE OTC.XXE_OTC_MAG_EBS_CUSTOMER_MAPPING (
  MAGENTO_CLASS_CODE VARCHAR(30) NOT NULL,
  GROUP_ID INT
);
INSERT INTO OTC.XXE_OTC_MAG_EBS_CUSTOMER_MAPPING VALUES ('DISTRIBUIDOR', 2);
INSERT INTO OTC.XXE_OTC_MAG_EBS_CUSTOMER_MAPPING VALUES ('CONSUMIDOR FINAL', 1);
