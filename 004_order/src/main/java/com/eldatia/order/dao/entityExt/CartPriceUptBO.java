/*
 * Holds one cart line's SKU, shop, quantity, presale flags, suggested retail price and province
 * for price correction; Lombok @Data generates accessors, equals, hashCode and toString.
 */
package com.eldatia.order.dao.entityExt;

import com.eldatia.order.api.module.enums.MobileShopTypeEnum;
import com.eldatia.order.api.module.response.unity.UnityListCarResDTO;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 修复价格-业务对象
 **/
@Data
public class CartPriceUptBO {
    private String skuId;
    private String skuCode;
    private String shopId;
    private String grouping;
    private Integer qty;
    /**
     * Lombok drops the is prefix on primitive booleans, so the accessors are isPreSale() and
     * setPreSale().
     */
    private boolean isPreSale;
    private boolean isSuperMarketProd;
    private boolean isAdvancePreSale;
    private BigDecimal suggestRetailPrice;
    private String provinceCode;
    //购物车商家类型
    private MobileShopTypeEnum shopType;
    private UnityListCarResDTO.CarProductDTO carProductDTO;
}
