/*
 * Input for book-cost handling: the shop and user, the order source and money-flow direction, plus
 * order totals and per-product lines. Lombok chained setters return this, so an instance can be
 * built in one expression.
 */
package com.eldatia.order.api.module.request;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

//账面综合成本
@Data
@Accessors(chain=true)
public class WarehouseCostHandleBo {
    public static final String MOBILE = "MOBILE";

    public static final String MALL = "MALL";

    public static final String WHOLESALE = "WHOLESALE";

    public static final String IN = "IN";

    public static final String OUT = "OUT";

    private String shopId;
    private String userId;
    //订单来源
    private String terminal;
    //资金流向
    private String moneyFlow;
    //订单信息
    private OrderInfo orderInfo;
    //商品信息
    private List<OrderProductInfo> orderProductList;

    /**
     * Order-level amounts use wrapper types, so orderId and each amount stay null unless set.
     */
    @Data
    @Accessors(chain=true)
    public static class OrderInfo {
        private Long orderId;
        private BigDecimal orderAmount;
        private BigDecimal productAmount;
        private BigDecimal freight;
    }
    @Data
    @Accessors(chain=true)
    public static class OrderProductInfo {
        private String productId;
        private String skuId;
        private BigDecimal thirdStoreCommission;
        /**
         * Primitive int, so an unset quantity is 0 rather than null, unlike the BigDecimal fields
         * around it.
         */
        private int qty;
        private String complexSku;
        private String commodityType;
        //批发购买成本
        private BigDecimal cost;
    }
}
