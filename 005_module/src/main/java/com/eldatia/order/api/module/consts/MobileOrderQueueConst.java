/*
 * Lists the queue names for mobile and H2H order events, such as cancel, finish, payment
 * completion, stock deduction, group-buy and free-trial completion. The values do not follow one
 * pattern: some carry an ORDER-HANDLER_ prefix, others equal the constant name, and the two
 * storage queues use unrelated strings. Callers should therefore reference the constant and not
 * rebuild the name from its parts.
 */
package com.eldatia.order.api.module.consts;

public interface MobileOrderQueueConst {

    //移动订单取消队列
    String  MOBILE_ORDER_CANCEL_QUEUE = "ORDER-HANDLER_MOBILE_ORDER_CANCEL";


    //移动订单完成队列
    String  MOBILE_ORDER_FINISH_QUEUE = "ORDER-HANDLER_MOBILE_ORDER_FINISH";

    //移动订单支付完成队列
    String  MOBILE_ORDER_PAY_FINISH_QUEUE = "ORDER-HANDLER_MOBILE_ORDER_PAY_FINISH";

    //H2H订单支付完成队列
    String  H2H_ORDER_PAY_FINISH_QUEUE = "ORDER-HANDLER_H2H_ORDER_PAY_FINISH";

    //移动充值订单支付完成调用渠道接口开始充值
    String  APP_RECHARGE_KETI_PAY_FINISH_QUEUE = "APP_RECHARGE_KETI_PAY_FINISH_QUEUE";


    /**
     * Unlike the payment queues above, this value has no ORDER-HANDLER_ prefix and is the
     * constant's own name.
     */
    String MOBILE_ORDER_DEDUCT_STOCK = "MOBILE_ORDER_DEDUCT_STOCK";

    // 新滑雪奇遇——中奖后发放物流信息，核销等
    String  SLYDER_ADVENTURES_INFO_QUEUE = "SLYDER_ADVENTURES_INFO_QUEUE";

    //新仓库队列
    String WAREHOUSE_SEARCH_STORAGE = "seek_result";

    //平台搜索队列
    String PLATFORM_SEARCH_STORAGE = "INVOICING_MOBILE_ORDER_PROGERSS";

    //拼团队列
    String GROUPON_FINISH_QUEUE = "GROUPON_FINISH_QUEUE";


    //0元试用结束队列
    String FREE_TAKE_FINISH_QUEUE = "FREE_TAKE_FINISH_QUEUE";

    //记录专供错误信息
    String ORDER_ERROR_COLLECT = "ORDER_ERROR_COLLECT";

    // 云运物流接口取消订单
    String GONG_YUN_ORDER_CANCEL = "GONG_YUN_ORDER_CANCEL";
}
