package com.eldatia.order.dao.mapperExt;

import com.jarvis.cache.annotation.Cache;
import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entityExt.PromotionProductInfo;
import com.eldatia.order.dao.entityExt.PromotionStatus;

import java.util.List;
import java.util.Set;

import org.apache.ibatis.annotations.Param;

/**
 * Promotion lookups for order pricing. In each cached key the arguments are joined with '_' in the
 * order they are declared, so reordering the parameters changes the keys. The two warehouse
 * lookups take identical arguments; only their different key prefixes keep pre-order and wholesale
 * entries apart. Cached entries expire after 360 seconds and are reloaded automatically.
 * getPromotionProduct takes belongTo as a primitive int, so callers cannot pass null there; the
 * other lookups take Integer. The groupon status lookup takes a set, so duplicate ids are already
 * collapsed.
 */
public interface PromotionProductMapperExt extends BaseMapper {


    /**
     * 查询商品平台配送促销信息
     *
     * @param skuId
     *            SKU编号
     * @param shopId
     *            店铺编号
     * @param belongTo
     */
    PromotionProductInfo getPlatformToPriceInfo(@Param("skuId") String skuId, @Param("shopId") String shopId,
                                                @Param("belongTo") Integer belongTo);

    /**
     * 查询商品爆品促销信息
     *
     * @param skuId
     *            SKU编号
     * @param shopId
     *            店铺编号
     * @param belongTo
     */
    PromotionProductInfo getBurstInfo(@Param("skuId") String skuId, @Param("shopId") String shopId,
                                      @Param("belongTo") Integer belongTo);

    /**
     * 查询仓库商品预售促销信息
     * 
     * @param storageId
     * @param productId
     * @param skuId
     */
    @Cache(key = "'PGWPPP'+#args[0]+'_'+#args[1]+'_'+#args[2]", expire = 360, autoload = true, requestTimeout = 1800)
    PromotionProductInfo getWarehousePreOrderPromotionProduct(@Param("storageId") String storageId,@Param("productId") String productId,@Param("skuId") String skuId);

    /**
     * 查询仓库商品批发促销信息
     * 
     * @param storageId
     * @param productId
     * @param skuId
     */
    @Cache(key = "'PGWWPP'+#args[0]+'_'+#args[1]+'_'+#args[2]", expire = 360, autoload = true, requestTimeout = 1800)
    PromotionProductInfo getWarehouseWholesalePromotionProduct(@Param("storageId") String storageId,@Param("productId") String productId,@Param("skuId") String skuId);

    /**
     * 查询商品促销信息
     *
     * @param productId
     * @param belongTo
     * @param shopId
     */
    @Cache(key = "'promotion_product_getPromotionProduct'+#args[0]+'_'+#args[1]+'_'+#args[2]", expire = 360, autoload = true, requestTimeout = 1800)
    PromotionProductInfo getPromotionProduct(@Param("productId") String productId,
            @Param("belongTo") int belongTo, @Param("shopId") String shopId);

    /**
     * 查询商品预售信息
     *
     * @param productId
     *            商品编号
     * @param skuId
     *            SKU编号
     */
    PromotionProductInfo getPreOrderPromotionProduct(@Param("productId") String productId, @Param("skuId") String skuId);

    /**
     * 查询拼团信息
     *
     * @param promotionId
     *            活动ID
     * @param productId
     *            商品编号
     */
    PromotionProductInfo getGrouponPromotion(@Param("promotionId") String promotionId,
            @Param("productId") String productId);

    /**
     * 查询拼团活动信息
     *
     * @param promotionId
     *            活动ID
     */
    PromotionProductInfo getGrouponPromotionInfo(@Param("promotionId") String promotionId);

    /**
     * 查询拼团活动单次订单可购买上限
     * 
     * @param promotionId
     * @param productId
     */
    @Cache(key = "'pp_getGrouponOrderLimit_'+#args[0]+'_'+#args[1]", expire = 360, autoload = true, requestTimeout = 1800)
    Integer getGrouponOrderLimit(@Param("promotionId") String promotionId, @Param("productId") String productId);

    /**
     * 查询拼团活动人数限制
     * 
     * @param promotionId
     * @param productId
     */
    Integer getGrouponOrderPeopleLimit(@Param("promotionId") String promotionId, @Param("productId") String productId);

    /**
     * 查询拼团活动状态
     * 
     * @param promotionIds
     * @return
     */
    List<PromotionStatus> getGrouponPromotionStatus(@Param("promotionIds") Set<String> promotionIds);

    /**
     * 查询免费领商品促销信息
     *
     * @param activityId
     *            活动ID
     * @param productId
     *            商品编号
     * @param saleType
     */
    PromotionProductInfo getFreeTake(@Param("activityId") String activityId, @Param("productId") String productId,
            @Param("saleType") String saleType);

    /**
     * 查询领券中心新客专享促销信息
     *
     * @param productId
     *            商品编号
     * @param skuId
     *            SKU编号
     */
    PromotionProductInfo getNewUser(@Param("productId") String productId, @Param("skuId") String skuId);
}
