/*
 * Holds message queue names for order events as string constants.
 */
package com.eldatia.order.api.module.enums;

public interface QueueNameOrder {

    /**
     * 到家到店支付消息通知队列
     */
    String MQ_H2H_ORDER_PAY = "MQ_H2H_ORDER_PAY";
    /**
     * Interface fields are implicitly public static final compile-time constants, so their values
     * are inlined into the code that uses them, and changing one needs those callers recompiled.
     * The string, not the field name, is the queue name, and the two can differ, as with
     * MOBILE_PAYCONPLETE_QUEUE.
     */
    String MQ_H2H_ORDER_GROUP_PAY = "MQ_H2H_ORDER_GROUP_PAY";
    String INVOICING_MOBILE_ORDER_CANCEL = "INVOICING_MOBILE_ORDER_CANCEL";

    String ZHC_SHIPMENT = "ZHC_SHIPMENT";

    /**
     * 移动订单支付成功,修改结算状态
     */
    String MOBILE_PAYCONPLETE_QUEUE = "settlementMobileOrderPayComplete";

    /**
     * 订单计算成本价
     */
    String WAREHOUSE_COST_HANDLE = "APP_WAREHOUSE_COST_HANDLE";

    /**
     * 移动商城订单发货，同步远程仓发货
     */
    String MOBILE_WAREHOUSE_ORDER_DELEVER = "MOBILE_WAREHOUSE_ORDER_DELEVER";
    /**
     * 综合仓订单发货成功，通知客户物流号
     */
    String ORDER_SHIP_LOGISTICS = "ORDER_SHIP_LOGISTICS";

    /**
     * 汇总订单中下单失败的包裹信息
     */
    @Deprecated
    String ORDER_ERROR_COLLECT = "ORDER_ERROR_COLLECT";

}
