/*
 * Collects the application name, the context paths and the URL path fragments for the order
 * service's HTTP endpoints. Each nested interface groups one area: its DOCUMENT constant holds the
 * area's base path, and its other constants hold sub-paths within that area. Every base and
 * sub-path value begins with a slash, so joining a DOCUMENT value with one of its sub-paths needs
 * no extra separator.
 */
package com.eldatia.order.api.module.consts;

public interface OrderInterfaceConst {

    /**
     * The application name and SPRING_CONTEXT_PATH hold the same value, mobile-order.
     */
    String SPRING_APP_NAME = "mobile-order";

    String SPRING_CONTEXT_PATH = "mobile-order";

    /**
     * Context path for the H2H order endpoints; it is distinct from SPRING_CONTEXT_PATH.
     */
    String H2H_SPRING_CONTEXT_PATH = "mall-h2h-order";

    /**
     * Begins with a slash, unlike the three context path values above, which carry none.
     */
    String INNER_API = "/inner";

    /**
     * Support area; the only sub-path it holds is the log query.
     */
    interface OrderSupport {

        String DOCUMENT = "/orderSupport";

        String QUERY_LOG = "/queryLog";
    }

    /**
     * External-interface order area; CREATE_ORDER and CREATE_EXTERNAL_ORDER carry the same
     * description but have distinct path values.
     */
    interface OrderExternal {
        String DOCUMENT = "/orderExternal";
        // 创建外部接口订单
        String CREATE_ORDER = "/createOrder";


        // 创建外部接口订单
        String CREATE_EXTERNAL_ORDER = "/createExternalOrder";

        // 统计外部接口订单
        String STATISTIC_EXTERNAL_ORDER = "/statisticExternalOrder";

        // 修改外部接口订单状态
        String CHANGE_STATUS_EXTERNAL_ORDER = "/changeStatusExternalOrder";
    }

    /**
     * Management queries on orders by shop, by unverified phone, by operations staff and by buyer,
     * plus per-shop counts and payment totals.
     */
    interface OrderMgrInfo {

        String DOCUMENT = "/orderMgrInfo";

        // 查询店铺下所有需要抓取的订单号
        String QUERY_SHOP_ORDERS = "/queryShopOrders";

        // 查询待验证手机号订单
        String QUERY_ORDER_INVALID_PHONE = "/queryOrderInvalidPhone";

        // 运营查询订单列表
        String QUERY_YUNYING_ORDERLIST = "/queryYunyingOrderList";

        // 运营查询订单详情列表
        String QUERY_YUNYING_ORDERDETAIL = "/queryYunyingOrderDetail";

        // 运营通过用户查询订单列表
        String QUERY_YUNYING_ORDERLIST_BY_BUYER = "/queryYunyingOrderListByBuyer";

        // 查询货主下的非仓供商品订单个数
        String QUERY_SHOPTYPE_ORDERS_COUNT = "/queryShoptypeOrdersCount";

        // 查询货主订单共付款金额
        String QUERY_SHOP_PAYMENT = "/queryShopPayment";
    }

    /**
     * 订单信息
     */
    interface OrderInfo {

        /**
         * Base path of the largest area. Three of its constants (refund, ship and take) hold
         * multi-segment /apis/v1/mobileOrder paths instead of a single segment, so they do not
         * follow the DOCUMENT-plus-segment form the other constants use.
         */
        String DOCUMENT = "/orderInfo";

        // 检查订单是否已付款
        String CHECK_ORDER_PAY_STATUS = "/checkOrderPayStatus";

        //查询用户是否首次完成订单
        String CHECK_ORDER_IS_FIRST_FINISH = "/checkOrderIsFirstFinish";

        //新元宝提现，查询用户历史有效订单失败次数
        String CHECK_ORDER_THIRD_PAY_ACCOUNT_USE = "/checkThirdAccountPayUseNum";

        //检查订单是否预订单，且未付款
        String CHECK_ORDER_IS_PRE_ORDER = "/checkOrderIsPreOrder";

        //订单统计（订单个数，sku数量总和）
        String ORDER_COUNT_AND_SKU_QTY = "/orderCountAndSkuQTY";

        //查询店铺订单统计（实收金额，对货款金额支付单数）
        String ORDER_TOTAL_SALES_STATISTICS = "/orderTotalSalesStatistics";

        //查询店铺活动类订单统计
        String ACTIVITY_ORDER_SALES_STATISTICS_LIST = "/activityOrderSalesStatisticsList";

        //查询实时活动类订单统计实时，活动ID，活动状态，名称，商品ID集合，业务ID
        String ACTIVITY_ORDER_SALES_STATISTICS = "/activityOrderSalesStatistics";

        //订单：(批量)退货通知取消
        String ORDER_CANCEL = "/orderCancel";

        //订单：(批量)确定送出
        String ORDER_DELIVER = "/orderDeliver";

        //运营查询占库存的数量
        String QUERY_STOCK_USE = "/queryStockUse";

        //创建新的滑雪奇遇订单
        String CREATE_SLYDER_ADVENTURES_ORDER = "/createSlyderAdventuresOrder";

        //使用查询新的滑雪奇遇订单指定的商品(目的列表展示，减少出错）
        String QUERY_NEW_SLYDER_ADVENTURES_PRODUCT = "/queryNewSlyderAdventuresProduct";


        //查询订单详情
        String QUERY_ORDER_INFO = "/queryOrderInfo";

        //商家发起确认退货
        String ORDER_CONFIRM_REFUND = "/apis/v1/mobileOrder/refund";

        //商家送出订单
        String ORDER_SHIP = "/apis/v1/mobileOrder/ship";

        //订单已完成
        String ORDER_TAKE = "/apis/v1/mobileOrder/take";


        /**
         * 团购 (共用）
         */

        //查询团购市场的数量（只算成功的，分三类）
        String QUERY_GROPUON_COUNTS = "/queryGrouponCounts";

        //查询团购合作商的销售情况
        String QUERY_SHOP_SALES = "/queryShopSales";

        //运营查询所有发布了团购的商品 即使下架也看得到 具备时间维度
        String GET_GROUPON_SALES_PRODUCTS = "/getGrouponSalesProducts";

        //查询该段时间团购销售的首页描述
        String GET_GROUPON_SALES = "/getGrouponSales";

        //查询结算合作商的信息
        String GET_GROUPON_SETTLEMENTS = "/getGrouponSettlements";

        //查询合作商某段时间的结算情况 （查询当前不需要）
        String GET_GROUPON_SETTLEMENT_DETAIL = "/getGrouponSettlementDetail";

        //查询时间段投放最多的商家
        String GET_GROUPON_MAX_SALES_SHOP = "/getGrouponMaxSalesShop";

        //查询团购的订单
        String GET_GROUPON_ORDER_RECORDS = "/getGrouponOrderRecords";

        //查询某个订单的拼团方式(模拟师傅接口)
        String GET_GROUPON_ORDER_INFO = "/getGrouponOrderInfo";

        //拼团查询自己的拼团信息（用于自己发出拼团且放在拼团和购物车）
        String UNITY_GROUPON_ORDER_QUERY = "/unityGrouponOrderQuery";

        //根据订单状态和支付状态查询对应的订单数量
        String GET_ORDER_NUM = "/getOrderNum";

        //是否新用户
        String IS_NEW_USER = "/isNewUser";

        //0元试用是否新用户
        String IS_NEW_USER_FOR_FREE_TAKE = "/isNewUserForFreeTake";

        //根据订单状态和支付状态查询对应的订单数量(按客户端类型分)
        String GET_ORDER_NUM_BY_CLIENT_TYPE = "/getOrderNumByClientType";

        //平台汇总统计接口(目前平台订单数，货值，实收，店铺订单数)
        String ORDER_STATISTICS = "/getOrderStatistics";
    }
}
