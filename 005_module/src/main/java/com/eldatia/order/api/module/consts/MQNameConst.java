/*
 * Holds the name of the Slyder Adventures order-info notification queue.
 */
package com.eldatia.order.api.module.consts;

public interface MQNameConst {

    /**
     * 滑翼探险订单信息 通知MQ
     */
    String SLYDER_ADVENTURES_INFO_QUEUE = "SLYDER_ADVENTURES_INFO_QUEUE";

}
