/*
 * Topic name constants for order logistics update messages and mobile refund initialisation
 * messages.
 */
package com.eldatia.order.api.module.consts;

public interface MobileOrderTopicConst {
    String ORDER_LOGISTICS_INFO_UPT = "ORDER_LOGISTICS_INFO_UPT";

    String MOBILE_ORDER_REFUND_INIT_TOPIC = "MOBILE_ORDER_REFUND_INIT_TOPIC";


}
