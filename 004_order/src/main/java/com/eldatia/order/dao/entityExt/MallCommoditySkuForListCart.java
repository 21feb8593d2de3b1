/*
 * Describes one SKU as shown in a cart list: identifiers, image, attributes, price, stock, enable
 * flag, regional stock text and suggested retail price. Lombok's @Data generates the accessors,
 * equals and hashCode from these fields, while toString is written by hand.
 */
package com.eldatia.order.dao.entityExt;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
public class MallCommoditySkuForListCart implements Serializable {
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1L;
    /**
     * SKU编号
     */
    private String            skuId;
    /**
     * 商品编号
     */
    private String            productId;
    /**
     * SKU图片
     */
    private String            skuLogo;
    /**
     * SKU名称
     */
    private String            skuCode;
    /**
     * SKU属性
     */
    private String            skuAttr;
    /**
     * 价格
     */
    private BigDecimal        sellPrice;
    /**
     * SKU库存
     */
    private BigDecimal        stock;
    /**
     * 是否启用,1:启用,2:禁用
     */
    private String            isEnable;
    /**
     * 商品区域库存
     */
    private String            skuQtyJson;
    /**
     * 建议零售价
     */
    private BigDecimal        suggestRetailPrice;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName());
        sb.append(" [");
        // The generated hashCode is computed from the field values, so this number changes
        // whenever a field changes, and two equal SKUs print the same hash.
        sb.append("Hash = ").append(hashCode());
        sb.append(", skuId=").append(skuId);
        sb.append(", productId=").append(productId);
        sb.append(", skuLogo=").append(skuLogo);
        sb.append(", skuCode=").append(skuCode);
        sb.append(", skuAttr=").append(skuAttr);
        sb.append(", sellPrice=").append(sellPrice);
        sb.append(", stock=").append(stock);
        sb.append(", isEnable=").append(isEnable);
        sb.append(", skuQtyJson=").append(skuQtyJson);
        sb.append(", suggestRetailPrice=").append(suggestRetailPrice);
        sb.append(", serialVersionUID=").append(serialVersionUID);
        sb.append("]");
        return sb.toString();
    }
}
