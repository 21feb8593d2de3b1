/*
 * Bundles a cart record, tag request, SKU, province and price for presale lookup; the all-args
 * constructor takes fields in declaration order.
 */
package com.eldatia.order.dao.entityExt;

import com.eldatia.cloud.search.model.bo.request.CommodityTagReqBo;
import com.eldatia.order.api.module.response.unity.UnityListCarResDTO;
import com.eldatia.order.dao.entity.MobileShopCar;
import lombok.AllArgsConstructor;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 预售-业务对象
 **/
@AllArgsConstructor
@Data
public class GetAdvancePreSaleBO {
    /**
     * Reordering these fields changes the constructor's parameter order for every caller.
     */
    private MobileShopCar car;
    private CommodityTagReqBo reqBo;
    private String productId;
    private String commodityType;
    private String provinceCode;
    private UnityListCarResDTO.CarProductDTO carProductDTO;
    private String skuCode;
    private BigDecimal suggestRetailPrice;
    /**
     * Boxed, so it can be null; Lombok names its accessors getIsAdvancePreSale and
     * setIsAdvancePreSale.
     */
    private Boolean isAdvancePreSale;
}
