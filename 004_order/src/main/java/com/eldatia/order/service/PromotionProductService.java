/*
 * Supplies promotion data to order code from two sources: local queries through
 * PromotionProductMapperExt, some wrapped in key-based caches, and remote promotion-service calls
 * guarded by Hystrix fallbacks. The warehouse activity path builds one request item per product
 * from the shop record and the province code of its city. It sends these through
 * getPromotionProductData, then keeps only results whose promotion type and required fields match
 * the requested sale type. Free-take helpers call share and free-invite gateways and treat any
 * result code other than "000" as failure, either returning zeroed details or throwing
 * BusinessException.
 */
package com.eldatia.order.service;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Lists;
import com.jarvis.cache.annotation.Cache;
import com.netflix.hystrix.contrib.javanica.annotation.HystrixCommand;
import com.netflix.hystrix.exception.HystrixBadRequestException;
import com.eldatia.cloud.common.exception.BusinessException;
import com.eldatia.cloud.common.logger.Logger;
import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.cloud.mobile.account.api.model.enums.WarehouseTypeEnum;
import com.eldatia.cloud.promotion.interfaces.PromotionOperateInterface;
import com.eldatia.cloud.promotion.interfaces.ShareInterface;
import com.eldatia.cloud.promotion.model.dto.GetShareInfoResDTO;
import com.eldatia.cloud.promotion.model.dto.ProductShareInfo;
import com.eldatia.cloud.promotion.model.dto.freeInvite.request.GetStatusReqDTO;
import com.eldatia.cloud.promotion.model.dto.freeInvite.response.GetStatusResDTO;
import com.eldatia.cloud.promotion.model.dto.groupon.request.GetOrderProductShareInfoReqDTO;
import com.eldatia.cloud.promotion.model.dto.promotion.GetCloudShopPriceReqDTO;
import com.eldatia.cloud.promotion.model.dto.promotion.GetCloudShopPriceResDTO;
import com.eldatia.cloud.promotion.model.dto.promotion.GetPromotionProductDataReqDTO;
import com.eldatia.cloud.promotion.model.dto.promotion.GetPromotionProductDataResDTO;
import com.eldatia.order.api.module.enums.MobilePlatformParamEnum;
import com.eldatia.order.api.module.enums.MobileProductSaleTypeEnum;
import com.eldatia.order.dao.entity.ZdshdbSCity;
import com.eldatia.order.dao.entityExt.GetPromotionProdBO;
import com.eldatia.order.dao.entityExt.MallShopInformationForListCart;
import com.eldatia.order.dao.entityExt.PromotionProductInfo;
import com.eldatia.order.dao.entityExt.PromotionStatus;
import com.eldatia.order.dao.mapperExt.PromotionProductMapperExt;
import com.eldatia.order.helper.SafeCastMapCollector;
import com.eldatia.order.vo.FreeTakeActivityDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PromotionProductService {
    @Autowired
    private PromotionProductMapperExt promotionProductMapperExt;

    @Autowired
    private PromotionOperateInterface promotionOperateInterface;

    private Logger logger = Logger.getLogger(PromotionProductService.class, "H2H-ORDER");

    @Autowired
    private MallShopInformationService mallShopInformationService;

    @Autowired
    private LocationService locationService;

    @Autowired
    private ShareInterface shareInterface;

    @Autowired
    private FreeInvitePromotionGateway freeInvitePromotionGateway;

    public PromotionProductInfo getGrouponPromotion(String promotionId, String shopId, String productId) {
        return promotionProductMapperExt.getGrouponPromotion(promotionId, productId);
    }

    @NotNull
    public Integer getGrouponOrderLimit(String promotionId, String shopId, String productId) {
        // A missing limit is reported as 0; a non-null value is read by a second mapper call.
        return promotionProductMapperExt.getGrouponOrderLimit(promotionId, productId) == null ? 0 : promotionProductMapperExt.getGrouponOrderLimit(promotionId, productId);
    }

    @NotNull
    public Integer getGrouponOrderPeopleLimit(String promotionId, String shopId, String productId) {
        return promotionProductMapperExt.getGrouponOrderPeopleLimit(promotionId, productId) == null ? 0 : promotionProductMapperExt.getGrouponOrderPeopleLimit(promotionId, productId);
    }


    /**
     * 拼团活动校验商品来源是否在给定范围内
     */
    @NotNull
    public boolean grouponShopTypeMatch(String promotionId, String productId, @NotNull List<Integer> belongToStatus) {
        // False when no group-buy record exists or its belongTo is null, since Optional.map on
        // null yields empty; otherwise true only if belongTo is in the list, e.g. belongTo 2 with
        // [1, 2] gives true.
        return Optional
                .ofNullable(promotionProductMapperExt.getGrouponPromotion(promotionId, productId))
                .map(PromotionProductInfo::getBelongTo)
                .map(belongToStatus::contains)
                .orElse(false);
    }

    public Map<String, String> getPromotionStatus(Set<String> promotionIds) {
        return promotionProductMapperExt.getGrouponPromotionStatus(promotionIds).stream()
                .collect(SafeCastMapCollector.toMap(PromotionStatus::getPromotionId, p -> {
                    if (p.getStatus() == null) {
                        logger.error("status do not exist promotionId:{}", p.getPromotionId());
                        return "";
                    }
                    return p.getStatus().toString();
                }));
    }

    public PromotionProductInfo getToPriceInfo(@NotNull String skuId, @Nullable String shopId) {
        // The last argument selects the query mode: 1 when shopId is null, 2 otherwise.
        return promotionProductMapperExt.getPlatformToPriceInfo(skuId, shopId, shopId == null ? 1 : 2);
    }

    /**
     * Same query as getToPriceInfo behind a cache keyed on skuId and shopId with expire 360 and
     * autoload, so a cached result can lag the database until it is refreshed.
     */
    @Cache(expire = 360, autoload = true, key = "'promotion_tp_'+#args[0]+'_'+#args[1]", requestTimeout = 3 * 600)
    public PromotionProductInfo getToPriceInfoCached(@NotNull String skuId, @Nullable String shopId) {
        return promotionProductMapperExt.getPlatformToPriceInfo(skuId, shopId, shopId == null ? 1 : 2);
    }

    public PromotionProductInfo getBurstInfo(@NotNull String skuId, @Nullable String shopId) {
        return promotionProductMapperExt.getBurstInfo(skuId, shopId, shopId == null ? 1 : 2);
    }

    /**
     * Cached counterpart of getBurstInfo, keyed on skuId and shopId, with the same expiry and
     * autoload settings as the to-price cache.
     */
    @Cache(expire = 360, autoload = true, key = "'promotion_burst_'+#args[0]+'_'+#args[1]", requestTimeout = 3 * 600)
    public PromotionProductInfo getBurstInfoCached(@NotNull String skuId, @Nullable String shopId) {
        return promotionProductMapperExt.getBurstInfo(skuId, shopId, shopId == null ? 1 : 2);
    }

    @Nullable
    public PromotionProductInfo getPromotionProduct(@NotNull String productId, int belongTo, @Nullable String shopId) {
        // The platform's own shop id, taken from MobilePlatformParamEnum.SHOP_ID's description, is
        // treated as no shop, so the mapper receives null.
        if (shopId != null && shopId.equals(MobilePlatformParamEnum.SHOP_ID.getDesc())) {
            shopId = null;
        }
        return promotionProductMapperExt.getPromotionProduct(productId, belongTo, shopId);
    }

    public PromotionProductInfo getPreOrderPromotionProduct(@NotNull String productId, @NotNull String skuId) {
        return promotionProductMapperExt.getPreOrderPromotionProduct(productId, skuId);
    }

    @Cache(expire = 360, autoload = true, key = "'promotion_pp_'+#args[0]+'_'+#args[1]", requestTimeout = 3 * 600)
    public PromotionProductInfo getPreOrderPromotionCached(@NotNull String productId, @NotNull String skuId) {
        return promotionProductMapperExt.getPreOrderPromotionProduct(productId, skuId);
    }

    /**
     * Null or empty input gives an empty list. Each item goes through the cached pre-order query
     * one by one, and items without a promotion are dropped, so the output can be shorter than the
     * input and positions no longer line up.
     */
    public List<PromotionProductInfo> batchGetPreOrderPromotionProduct(List<GetPromotionProdBO> queryNewPreSellBOList) {
        if (queryNewPreSellBOList == null || queryNewPreSellBOList.isEmpty()) {
            return Collections.emptyList();
        }
        return queryNewPreSellBOList.stream()
                .map(bo -> getPreOrderPromotionCached(bo.getProductId(), bo.getSkuId()))
                .filter(Objects::nonNull).collect(Collectors.toList());
    }

    /**
     * Delegates with the PRE_SALE sale type, returning null when no matching pre-sale activity is
     * found.
     */
    @Deprecated
    public GetPromotionProductDataResDTO getNewWarehousePreOrderPromotionProduct(@NotNull String storageId, @NotNull String productId, @NotNull String skuId) {
        return createWarehouseActivityQueryParam(storageId, productId, skuId, MobileProductSaleTypeEnum.PRE_SALE);
    }

    /**
     * 构建 新批发 新预售 普通预售 查询参数
     */
    private GetPromotionProductDataResDTO createWarehouseActivityQueryParam(@NotNull String storageId, @NotNull String productId, @NotNull String skuId,
                                                                         @NotNull MobileProductSaleTypeEnum saleTypeEnum) {
        // Builds a single-item request; the storage id is used as the shop id and the sale type
        // code as the promotion type.
        GetPromotionProductDataReqDTO reqDTO = new GetPromotionProductDataReqDTO();
        GetPromotionProductDataReqDTO.ProductInfo productInfo = new GetPromotionProductDataReqDTO.ProductInfo();
        productInfo.setProductId(productId);
        productInfo.setSkuId(skuId);
        productInfo.setShopId(storageId);
        productInfo.setPromotionType(Integer.valueOf(saleTypeEnum.getCode()));
        //根据shopId 查询店铺信息
        MallShopInformationForListCart shopInformation = mallShopInformationService.getCartShopInfoByPrimaryKey(storageId);
        // The province code comes from the shop's city; without a city record the query is
        // abandoned and null returned.
        ZdshdbSCity zdshdbSCity = locationService.queryCityInfo(shopInformation.getCity());
        if (zdshdbSCity == null) {
            logger.warn("查询ZdshdbSCity信息为空 shopInformation.getCity():{}", shopInformation.getCity());
            return null;
        } else {
            productInfo.setProvinceCode(zdshdbSCity.getProvincecode());
        }

        // The warehouse type is compared as a string with the enum code: sub-warehouse gives shop
        // type 2, any other type gives 1.
        if (WarehouseTypeEnum.SUB_WAREHOUSE.getCode().equals(shopInformation.getWarehouseType().toString())) {
            productInfo.setShopType(2);
        }else{
            productInfo.setShopType(1);
        }

        reqDTO.setProductInfos(Lists.newArrayList(productInfo));
        List<GetPromotionProductDataResDTO> result;
        // Any exception from the remote call yields null. The Hystrix fallback returns an empty
        // list, which also ends in null below.
        try {
            result = getPromotionProductData(reqDTO);
        } catch (Exception e) {
            logger.warn("调用活动模块查询综合仓活动失败!");
            return null;
        }
        if (result != null && !result.isEmpty()) {
            // Only the first result is examined, since exactly one product was requested.
            GetPromotionProductDataResDTO resDTO = result.get(0);
            // Acceptance per sale type: WHOLESALE needs a matching type plus moq and promotion
            // price, NEW_PRE_SELL needs the type and a price, PRE_SALE only the type. Any other
            // sale type returns null.
            switch (saleTypeEnum) {
                case WHOLESALE:
                    if (MobileProductSaleTypeEnum.WHOLESALE.getCode().equals(String.valueOf(resDTO.getPromotionType())) && resDTO.getMoq() != null
                            && resDTO.getPromotionPrice() != null) {
                        return resDTO;
                    }
                    break;
                case NEW_PRE_SELL:
                    if (MobileProductSaleTypeEnum.NEW_PRE_SELL.getCode().equals(String.valueOf(resDTO.getPromotionType())) && resDTO.getPromotionPrice() != null) {
                        return resDTO;
                    }
                    break;
                case PRE_SALE:
                    if (MobileProductSaleTypeEnum.PRE_SALE.getCode().equals(String.valueOf(resDTO.getPromotionType()))) {
                        return resDTO;
                    }
                    break;
                default:
                    break;
            }
        }
        return null;
    }

    /**
     * On failure or timeout Hystrix calls the fallback, which returns an empty list, so callers
     * usually see no data rather than an exception.
     */
    @HystrixCommand(fallbackMethod = "getPromotionProductDataFallback")
    public List<GetPromotionProductDataResDTO> getPromotionProductData(GetPromotionProductDataReqDTO reqDTO) {
        return promotionOperateInterface.getPromotionProductData(reqDTO);
    }

    /**
     * Fallback signature mirrors the command's parameters so Hystrix can bind it.
     */
    private List<GetPromotionProductDataResDTO> getPromotionProductDataFallback(GetPromotionProductDataReqDTO reqDTO) {
        return Collections.emptyList();
    }

    /**
     * HystrixBadRequestException propagates to the caller without the fallback; other failures go
     * to getCloudShopPriceFallback and yield null.
     */
    @HystrixCommand(fallbackMethod = "getCloudShopPriceFallback", ignoreExceptions = {HystrixBadRequestException.class})
    public GetCloudShopPriceResDTO getCloudShopPrice(GetCloudShopPriceReqDTO getCloudShopPriceReqDTO) {
        JsonResult<GetCloudShopPriceResDTO> cloudShopPrice = promotionOperateInterface.getCloudShopPrice(getCloudShopPriceReqDTO);
        return getRemoteData(cloudShopPrice);

    }

    private GetCloudShopPriceResDTO getRemoteData(JsonResult<GetCloudShopPriceResDTO> cloudShopPrice) {
        // "000" is the success code; any other code, or success with no data, gives null.
        if (!cloudShopPrice.getResult().equals("000") || cloudShopPrice.getData() == null) {
            return null;
        }
        return cloudShopPrice.getData();
    }

    /**
     * The Throwable parameter lets Hystrix pass the failure cause, which is logged before
     * returning null.
     */
    private GetCloudShopPriceResDTO getCloudShopPriceFallback(GetCloudShopPriceReqDTO getCloudShopPriceReqDTO, Throwable e) {
        logger.error("", e);
        logger.error("调用活动服务异常 getCloudShopPriceFallback :");
        return null;
    }

    /**
     * Batch form of the warehouse query. One request item is built per BO, the promotion service
     * is called once for all of them, and the results are filtered by sale type.
     */
    private List<GetPromotionProductDataResDTO> batchCreateWarehouseActivityQueryParam(List<GetPromotionProdBO> getPromotionProdBOList, MobileProductSaleTypeEnum saleTypeEnum) {
        GetPromotionProductDataReqDTO reqDTO = new GetPromotionProductDataReqDTO();
        List<GetPromotionProductDataReqDTO.ProductInfo> infoList = new ArrayList<>();
        for (GetPromotionProdBO bo : getPromotionProdBOList) {
            GetPromotionProductDataReqDTO.ProductInfo productInfo = new GetPromotionProductDataReqDTO.ProductInfo();
            productInfo.setProductId(bo.getProductId());
            productInfo.setSkuId(bo.getSkuId());
            productInfo.setShopId(bo.getShopId());
            productInfo.setPromotionType(Integer.valueOf(saleTypeEnum.getCode()));

            MallShopInformationForListCart shopInformation = mallShopInformationService.getCartShopInfoByPrimaryKey(bo.getShopId());
            String provinceCode = locationService.getProvinceCode(shopInformation.getCity());
            // BOs whose shop city has no province code are skipped and not sent, so they get no
            // result.
            if (provinceCode == null) {
                logger.warn("#batchCreateWarehouseActivityQueryParam provinceCode为空 shopInformation.getCity():{}, bo:{}", shopInformation.getCity(), bo);
                continue;
            } else {
                productInfo.setProvinceCode(provinceCode);
            }


            if (WarehouseTypeEnum.SUB_WAREHOUSE.getCode().equals(shopInformation.getWarehouseType().toString())) {
                productInfo.setShopType(2);
            }else{
                productInfo.setShopType(1);
            }

            // For an agent sub-warehouse the request carries the parent shop as shopId and the
            // original shop as subShopId. The results are mapped back to the sub-shop id after the
            // call, so callers see the id they passed.
            if (WarehouseTypeEnum.AGENT_SUB_WAREHOUSE.getCode().equals(shopInformation.getWarehouseType().toString())) {
                productInfo.setShopId(shopInformation.getParentId());
                productInfo.setSubShopId(bo.getShopId());
            }

            infoList.add(productInfo);
        }

        // infoList may be empty if every BO was skipped; the request is still sent.
        reqDTO.setProductInfos(infoList);

        List<GetPromotionProductDataResDTO> result;
        // An exception from the remote call gives an empty list instead of propagating.
        try {
            result = getPromotionProductData(reqDTO);
        } catch (Exception e) {
            logger.warn("调用活动模块查询综合仓活动失败!");
            return Collections.emptyList();
        }
        // 有子店铺时以子店铺作为店铺id
        result.stream()
                .filter(resDTO -> StringUtils.isNotBlank(resDTO.getSubShopId()))
                .forEach(resDTO -> resDTO.setShopId(resDTO.getSubShopId()));

        // Same acceptance rules as the single-item switch, applied to every result.
        return filterCertainDTO(result, saleTypeEnum);
    }

    /**
     * 过滤特定的DTO
     */
    @NotNull
    private List<GetPromotionProductDataResDTO> filterCertainDTO(List<GetPromotionProductDataResDTO> result, MobileProductSaleTypeEnum saleTypeEnum) {
        // Null or empty input gives an immutable empty list.
        if (result == null || result.isEmpty()) {
            return Collections.emptyList();
        }
        return result.stream()
                .filter(resDTO -> {
                    switch (saleTypeEnum) {
                        case WHOLESALE:
                            return MobileProductSaleTypeEnum.WHOLESALE.getCode().equals(String.valueOf(resDTO.getPromotionType())) && resDTO.getMoq() != null
                                    && resDTO.getPromotionPrice() != null;
                        case NEW_PRE_SELL:
                            return MobileProductSaleTypeEnum.NEW_PRE_SELL.getCode().equals(String.valueOf(resDTO.getPromotionType())) && resDTO.getPromotionPrice() != null;
                        case PRE_SALE:
                            return MobileProductSaleTypeEnum.PRE_SALE.getCode().equals(String.valueOf(resDTO.getPromotionType()));
                        default:
                            return false;
                    }
                }).collect(Collectors.toList());
    }

    public PromotionProductInfo getGrouponPromotionInfo(String activityId, String shopId) {
        return promotionProductMapperExt.getGrouponPromotionInfo(activityId);
    }

    public PromotionProductInfo getFreeTake(String activityId, String productId, String saleType) {
        return promotionProductMapperExt.getFreeTake(activityId, productId, saleType);
    }

    /**
     * Builds free-take progress for an order. A remote exception or a non-"000" code gives (0, 0,
     * empty logos); otherwise it reports remaining invitations, invitations done and the invitees'
     * head logos.
     */
    public FreeTakeActivityDetails getFreeTakeDetails(String buyerId, Long orderId) {
        GetOrderProductShareInfoReqDTO req = new GetOrderProductShareInfoReqDTO();
        req.setOrderId(orderId);
        req.setUserId(buyerId);
        JsonResult<GetShareInfoResDTO> res;
        try {
            res = shareInterface.getOrderProductShareInfo(req);
            logger.info("getFreeTakeHeadLogos res:{}", JSON.toJSONString(res));
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            return new FreeTakeActivityDetails(0, 0, Collections.emptyList());
        }
        if (!"000".equals(res.getResult())) {
            return new FreeTakeActivityDetails(0, 0, Collections.emptyList());
        }
        // invitePeoples is the number required and invitedPeoples the number already invited.
        Integer invitePeoples = res.getData().getProductShareInfo().getSaleEarningArea().getInvitePeoples();
        Integer alreadyInvited = res.getData().getProductShareInfo().getSaleEarningArea().getInvitedPeoples();
        List<String> logos =
                res.getData().getProductShareInfo().getActivityPeoples().stream()
                        .map(ProductShareInfo.ActivityPeople::getHeadLogo)
                        .collect(Collectors.toList());
        // Remaining = required - invited, e.g. 5 required and 3 invited gives (2, 3, logos).
        return new FreeTakeActivityDetails(invitePeoples - alreadyInvited, alreadyInvited, logos);
    }

    public PromotionProductInfo getNewUser(String productId, String skuId) {
        return promotionProductMapperExt.getNewUser(productId, skuId);
    }

    /**
     * Returns the free-take status for an order and sale type. A non-"000" result surfaces as
     * BusinessException from remoteGetFreeTakeStatus rather than a null status.
     */
    public Integer getFreeTakeStatus(Long orderCode, String saleType) {
        GetStatusReqDTO reqDTO = new GetStatusReqDTO();
        reqDTO.setOrderCode(orderCode);
        reqDTO.setSaleType(saleType);
        return remoteGetFreeTakeStatus(reqDTO).getData().getStatus();
    }

    private JsonResult<GetStatusResDTO> remoteGetFreeTakeStatus(GetStatusReqDTO reqDTO) {
        JsonResult<GetStatusResDTO> res = freeInvitePromotionGateway.getStatus(reqDTO);
        logger.info("res:{}", JSON.toJSONString(res));
        // Failure is turned into a BusinessException carrying a user-facing retry message, so
        // callers need not check the code themselves.
        if (!"000".equals(res.getResult())) {
            throw new BusinessException("网络开小差了!请稍后重试");
        }
        return res;
    }
}
