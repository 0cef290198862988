-- Stand-in of Oracle E-Business Suite (see README), orders of 003_esb (issue 4): the order lines
-- EBS keeps (its own order number and type, and the Magento order number "MAG_<id>" of web
-- orders), with seed rows, and the orders procedure XX_OM_PEDIDOS_PKG.CONSULTA_PEDIDOS that
-- answers the lines of one order as XX_OM_CONSULTA_PEDIDOS (DetallePedidoTypeHandler).
-- Re-runnable.

DROP TABLE IF EXISTS xx_om_pedidos_lineas CASCADE;

CREATE TABLE xx_om_pedidos_lineas (
  id_pedido numeric NOT NULL,
  order_type varchar NOT NULL,
  order_number numeric NOT NULL,
  magento_order_number varchar,
  line_number numeric NOT NULL,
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
  reason_cancelled varchar,
  salesrep_number varchar,
  reason_comments varchar,
  schedule_ship_date date,
  PRIMARY KEY (order_type, order_number, line_number)
);

INSERT INTO xx_om_pedidos_lineas VALUES
  -- web order 100001 of the portal: its approved line reached EBS
  (1, 'WEB', 5001, 'MAG_100001', 1, 'SKU-1001', 'G01', 'SG01', 'SYRADEX', 'UN', 'L01', NULL,
   'Cable unipolar 2,5 mm rollo 100 m', 10, 'SHIPPED', 'Enviado', 'A-0001-00004567', DATE '2024-03-08',
   'WB-889001', 'CAMION', NULL, 'AG001', NULL, DATE '2024-03-07'),
  -- web order 100002: two lines in EBS
  (2, 'WEB', 5002, 'MAG_100002', 1, 'SKU-2001', 'G02', 'SG03', 'SYRADEX', 'UN', 'L02', NULL,
   'Interruptor termomagnético 2x20A', 4, 'BOOKED', 'Registrado', NULL, NULL,
   NULL, 'CAMION', NULL, 'AG002', NULL, DATE '2024-04-20'),
  (2, 'WEB', 5002, 'MAG_100002', 2, 'SKU-2002', 'G02', 'SG03', 'SYRADEX', 'UN', 'L02', 'OF-12',
   'Disyuntor diferencial 2x40A', 2, 'CANCELLED', 'Cancelado', NULL, NULL,
   NULL, 'CAMION', 'SIN STOCK', 'AG002', 'Sin stock en depósito', NULL),
  -- order taken in EBS, no Magento number
  (3, 'STD', 7001, NULL, 1, 'SKU-3001', 'G03', 'SG05', 'ACME', 'CJ', 'L03', NULL,
   'Tomacorriente doble 10A', 50, 'CLOSED', 'Cerrado', 'A-0001-00004600', DATE '2024-05-02',
   'WB-889050', 'RETIRA', NULL, 'AG001', NULL, DATE '2024-04-30'),
  (3, 'STD', 7001, NULL, 2, 'SKU-3002', 'G03', 'SG05', 'ACME', 'CJ', 'L03', NULL,
   'Ficha macho 10A', 30, 'AWAITING_SHIPPING', 'Pendiente de envío', NULL, NULL,
   NULL, 'RETIRA', NULL, 'AG001', NULL, DATE '2024-05-10');

-- XX_OM_PEDIDOS_PKG.CONSULTA_PEDIDOS: the lines of one order, found by EBS order type and number,
-- by Magento order number or by EBS order id (the filters given, together). ERROR when no filter
-- is given or no line matches.
DROP FUNCTION IF EXISTS xx_om_pedidos_pkg_consulta_pedidos(varchar, numeric, varchar, numeric);
CREATE OR REPLACE FUNCTION xx_om_pedidos_pkg_consulta_pedidos(
  Pev_Order_Type varchar,
  Pen_Order_Number numeric,
  Pev_Magento_Order_Number varchar,
  Pen_Id_Pedido numeric,
  OUT Pox_Xx_Om_Pedidos_Rec XX_OM_CONSULTA_PEDIDOS,
  OUT Pox_Return_Status varchar,
  OUT Pox_Status_Message varchar)
LANGUAGE plpgsql AS $$
BEGIN
  IF Pen_Order_Number IS NULL AND Pev_Magento_Order_Number IS NULL AND Pen_Id_Pedido IS NULL THEN
    Pox_Xx_Om_Pedidos_Rec := ARRAY[]::XX_OM_PEDIDOS_REC[];
    Pox_Return_Status := 'ERROR';
    Pox_Status_Message := 'Debe indicar el número de pedido';
    RETURN;
  END IF;
  SELECT coalesce(array_agg(ROW(l.order_type, l.order_number, l.line_number, l.sku, l.group_sku,
           l.subgroup_sku, l.brand_sku, l.unity_sku, l.line_sku, l.deal_sku, l.description,
           l.quantity, l.status_code, l.status, l.trx_number, l.trx_date, l.waybill_number,
           l.shipping_method_code, l.reason_cancelled, l.salesrep_number, l.reason_comments,
           l.schedule_ship_date)::XX_OM_PEDIDOS_REC ORDER BY l.order_number, l.line_number),
           ARRAY[]::XX_OM_PEDIDOS_REC[])
    INTO Pox_Xx_Om_Pedidos_Rec
    FROM xx_om_pedidos_lineas l
   WHERE (Pev_Order_Type IS NULL OR l.order_type = Pev_Order_Type)
     AND (Pen_Order_Number IS NULL OR l.order_number = Pen_Order_Number)
     AND (Pev_Magento_Order_Number IS NULL OR l.magento_order_number = Pev_Magento_Order_Number)
     AND (Pen_Id_Pedido IS NULL OR l.id_pedido = Pen_Id_Pedido);
  IF cardinality(Pox_Xx_Om_Pedidos_Rec) = 0 THEN
    Pox_Return_Status := 'ERROR';
    Pox_Status_Message := 'No existe el pedido ' || coalesce(Pev_Order_Type || ' ', '')
      || coalesce(Pen_Order_Number::varchar, Pev_Magento_Order_Number, Pen_Id_Pedido::varchar);
  ELSE
    Pox_Return_Status := 'SUCCESS';
    Pox_Status_Message := NULL;
  END IF;
END;
$$;
