/*
 * Carries one promotion order line back to API callers as a plain data holder; Lombok @Data
 * generates its getters, setters, equals, hashCode and toString, and the Swagger annotations label
 * each field in the generated API docs.
 */
package com.eldatia.order.api.module.response.subscribeGroupBuying;

import com.eldatia.order.api.module.base.KeyValue;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;

@ApiModel("GetPromotionOrdersResDTO")
@Data
public class GetPromotionOrdersResDTO {
    @ApiModelProperty("skuId")
    private String skuId;
    @ApiModelProperty("订单id")
    private String orderId;
    @ApiModelProperty("商家名称")
    private String shopName;
    @ApiModelProperty("商品图片")
    private String productLogo;
    @ApiModelProperty("商品名称")
    private String productName;
    @ApiModelProperty("商品信息")
    private String skuDesc;
    /**
     * Prices, amounts and freight use BigDecimal, so they keep exact decimal digits instead of
     * binary floating-point rounding.
     */
    @ApiModelProperty("单价")
    private BigDecimal buyPrice;
    @ApiModelProperty("预购价")
    private BigDecimal promotionPrice;
    @ApiModelProperty("实收款")
    private BigDecimal amount;
    @ApiModelProperty("运费")
    private BigDecimal freight;
    @ApiModelProperty("商品类型")
    private KeyValue commodityType;
    @ApiModelProperty("订单状态")
    private KeyValue orderStatus;
    @ApiModelProperty("销售类型 1 普通 2 团购 3 预售 4 新人专享 5 限购 6 高额返利 9 预购")
    private KeyValue saleType;
    /**
     * Both warehouse fields are plain Strings, not booleans or enums, and nothing here checks what
     * values they hold.
     */
    @ApiModelProperty("是否选仓")
    private String isStoraged;
    @ApiModelProperty("仓库状态")
    private String storageStatus;
    @ApiModelProperty("收货地址")
    private String address;
    @ApiModelProperty("收货人")
    private String receiver;
    @ApiModelProperty("收货人手机")
    private String contactPhone;
}
