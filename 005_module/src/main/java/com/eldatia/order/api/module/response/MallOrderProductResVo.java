/*
 * Serializable value object for one product line in a mall order response; Lombok @Data generates
 * its accessors, equals, hashCode and toString, and Swagger documents each field.
 */
package com.eldatia.order.api.module.response;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

@lombok.Data
public class MallOrderProductResVo implements Serializable {
    @ApiModelProperty("商品ID")
    private String commodityId;
    @ApiModelProperty("商品logo")
    private String commodityImg;
    @ApiModelProperty("商品名称")
    private String commodityName;
    @ApiModelProperty("skuId")
    private String skuId;
    @ApiModelProperty("sku描述")
    private String skuAttr;
    /**
     * Primitive int, so it is 0 rather than null when never set.
     */
    @ApiModelProperty("数量")
    private int qty;
    @ApiModelProperty("成交价")
    private BigDecimal price;
    @ApiModelProperty("商品单位")
    private String unitName;
    @ApiModelProperty("商品子状态")
    private String subStatus = "";
    String belongType;
    String belongName;

    List<String> buntons;
}
