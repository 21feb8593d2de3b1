/*
 * Bundles one cart line with its commodity and SKU data so that promotions can be looked up for
 * it. The two static factories fill the same fields from a MobileShopCar and the passed-in DTOs.
 * They differ only in the belongTo code (warehouse or platform) and in whether shopId keeps the
 * cart's shop. Lombok @Data supplies the getters, setters, equals and hashCode.
 */
package com.eldatia.order.dao.entityExt;

import com.eldatia.cloud.promotion.enums.BelongTypeEnum;
import com.eldatia.order.api.module.enums.MobileShopTypeEnum;
import com.eldatia.order.api.module.response.unity.UnityListCarResDTO;
import com.eldatia.order.dao.entity.MobileShopCar;
import lombok.Data;

import javax.validation.constraints.NotNull;

@Data
public class GetPromotionProdBO {

    private String                    carId;
    private String                    productId;
    /**
     * Holds a BelongTypeEnum code rather than the enum itself, so any int is accepted here.
     */
    private int                       belongTo;
    private String                    shopId;
    /**
     * The factories always copy the cart's shop into this field, even when shopId is left null.
     */
    private String                    oldShopId;
    private String                    skuId;
    private String                    grouping;
    private MobileShopTypeEnum        shopType;
    private String                    commodityType;
    private UnityListCarResDTO.CarProductDTO carProductDTO;
    /**
     * Neither factory sets this, so it stays null until a caller assigns it through the setter.
     */
    private PromotionProductInfo      promotionProductInfo;
    private MallCommodityInfoForListCart product;
    private MallCommoditySkuForListCart  sku;

    /**
     * Builds a warehouse-scoped entry in which shopId and oldShopId both equal the cart's shop id.
     * The car and commodityInfo arguments must be non-null, because both are dereferenced.
     */
    @NotNull
    public static GetPromotionProdBO createWarehousePromotionBO(MobileShopCar car, MobileShopTypeEnum shopTypeEnum, UnityListCarResDTO.CarProductDTO carProductDTO,
                                                        MallCommodityInfoForListCart commodityInfo,MallCommoditySkuForListCart skuForListCart){

        GetPromotionProdBO getPromotionProdBO = new GetPromotionProdBO();
        getPromotionProdBO.setCarId(car.getCarId());
        getPromotionProdBO.setProductId(car.getCommodityId());
        getPromotionProdBO.setBelongTo(BelongTypeEnum.WAREHOUSE.getCode());
        getPromotionProdBO.setSkuId(car.getSkuId());
        getPromotionProdBO.setShopId(car.getShopId());
        getPromotionProdBO.setOldShopId(car.getShopId());
        getPromotionProdBO.setGrouping(car.getGrouping());
        getPromotionProdBO.setShopType(shopTypeEnum);
        // The commodity type comes from the commodity info rather than the cart, so a null
        // commodityInfo throws a NullPointerException here.
        getPromotionProdBO.setCommodityType(commodityInfo.getCommodityType());
        getPromotionProdBO.setCarProductDTO(carProductDTO);
        getPromotionProdBO.setProduct(commodityInfo);
        getPromotionProdBO.setSku(skuForListCart);

        return getPromotionProdBO;

    }

    /**
     * Same steps as the warehouse factory, except for the platform belong code and the null
     * shopId.
     */
    @NotNull
    public static GetPromotionProdBO createPlatformPromotionBO(MobileShopCar car, MobileShopTypeEnum shopTypeEnum, UnityListCarResDTO.CarProductDTO carProductDTO,
                                                                MallCommodityInfoForListCart commodityInfo,MallCommoditySkuForListCart skuForListCart){

        GetPromotionProdBO getPromotionProdBO = new GetPromotionProdBO();
        getPromotionProdBO.setCarId(car.getCarId());
        getPromotionProdBO.setProductId(car.getCommodityId());
        getPromotionProdBO.setBelongTo(BelongTypeEnum.PLATORM.getCode());
        getPromotionProdBO.setSkuId(car.getSkuId());
        // platform promotions are not bound to a shop; the original shop is kept in oldShopId
        getPromotionProdBO.setShopId(null);
        getPromotionProdBO.setOldShopId(car.getShopId());
        getPromotionProdBO.setGrouping(car.getGrouping());
        getPromotionProdBO.setShopType(shopTypeEnum);
        getPromotionProdBO.setCommodityType(commodityInfo.getCommodityType());
        getPromotionProdBO.setCarProductDTO(carProductDTO);
        getPromotionProdBO.setProduct(commodityInfo);
        getPromotionProdBO.setSku(skuForListCart);

        return getPromotionProdBO;

    }
}
