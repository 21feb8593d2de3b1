/*
 * Answers product questions for order placement by combining the remote price client, the search
 * tag interface and system dictionary settings. Supermarket and presale checks each build a
 * one-item request and send it through isAdvancePreSale. That method turns failures or non-"000"
 * results into an empty list, and the checks read an empty list as false. Price lookups go through
 * queryPrice, which returns an empty list unless every requested SKU comes back priced. The
 * presale price and platform price methods build on that result. Dictionary entries decide whether
 * the supermarket uses the central warehouse and whether older app versions may query prices.
 */
package com.eldatia.order.service;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Lists;
import com.netflix.hystrix.contrib.javanica.annotation.HystrixCommand;
import com.netflix.hystrix.exception.HystrixRuntimeException;
import com.eldatia.cloud.commodity.interfaces.PriceClient;
import com.eldatia.cloud.commodity.model.CommodityPriceVo;
import com.eldatia.cloud.common.core.service.AreaDataService;
import com.eldatia.cloud.common.exception.BusinessException;
import com.eldatia.cloud.common.logger.Logger;
import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.cloud.search.interfaces.CommodityTagInterface;
import com.eldatia.cloud.search.model.bo.request.CommodityTagReqBo;
import com.eldatia.cloud.search.model.bo.response.CommodityTagListResBo;
import com.eldatia.order.api.module.enums.CommodityTypeEnum;
import com.eldatia.order.api.module.enums.DictionaryEnum;
import com.eldatia.order.api.module.enums.MobileShopTypeEnum;
import com.eldatia.order.dao.entity.SystemDictionary;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description: 商品服务
 */

@Service
public class RemoteCommodityService {

    private Logger logger = Logger.getLogger(this.getClass());

    @Autowired
    private PriceClient priceClient;
    @Autowired
    private SystemDictionaryService dictionaryService;
    @Autowired
    private AreaDataService areaDataService;
    @Autowired
    private CommodityTagInterface commodityTagInterface;

    private static final String CENTRAL_WAREHOUSE_BIT = "1";
    private static final String REGION_WAREHOUSE_BIT = "0";

    /**
     * 判断该商品是否是超市商品
     */

    @NotNull
    public Boolean isSuperMarketProduct(String provinceCode, String productId) {
        // Wraps the single product in a list because isAdvancePreSale takes a batch. Only the
        // first response item is read, and an empty response means "not a supermarket product".
        CommodityTagReqBo reqBo = new CommodityTagReqBo();
        reqBo.setProvinceCode(provinceCode);
        reqBo.setProductId(productId);
        List<CommodityTagListResBo> superMarketRes = isAdvancePreSale(Lists.newArrayList(reqBo));
        if (superMarketRes.size() > 0) {
            return superMarketRes.get(0).getIsSupermarket();
        }
        return false;
    }

    /**
     * 判断该商品是否是归属于省级大仓超市商品
     *
     * @param provinceCode 用户所在省编号
     * @param productId    商品id
     * @param shopTypeEnum 店铺类型
     */
    @Deprecated
    public Boolean isSuperMarketDueToGreatProvince(@NotNull String provinceCode, @NotNull String productId, MobileShopTypeEnum shopTypeEnum) {
        // Only PLATFORM shops are checked. For those, the user's province is first mapped to the
        // province code of the area it belongs to, and that code is used for the lookup. Every
        // other shop type gives false.
        Boolean isSuperMarketProduct = false;
        if (shopTypeEnum == MobileShopTypeEnum.PLATFORM) {
            String greatProvinceCode = areaDataService.queryProvinceCodeBelongAreaCode(provinceCode);
            isSuperMarketProduct = isSuperMarketProduct(greatProvinceCode, productId);
        }
        return isSuperMarketProduct;
    }

    /**
     * Collects only the dictionary's values and drops its keys. The order follows the map's
     * iteration.
     */
    public List<String> getCenterSuperMarketProvinceCode(){
        List<String> provinceCode = Lists.newArrayList();
        Map<String, String> map = dictionaryService.mapWithCache(DictionaryEnum.SUPERMARKET_PROVINCE);
        map.forEach((name, value) -> {
            provinceCode.add(value);
        });

        return provinceCode;
    }

    /**
     * @Description:获取超市开关的值的状态,默认为中心仓   RegionWarehouse0/CentralWarehouse1
     */
    @javax.validation.constraints.NotNull
    private String getSuperMarketBit() {
        // Starts from "1" (central) and replaces it only when the dictionary map exists. The map's
        // entry under the switch key wins, so a missing map or a missing key both leave the
        // central default.
        Map<String, String> map = dictionaryService.mapWithCache(DictionaryEnum.SUPERMARKET_SWITCH);
        String supermarketBit = CENTRAL_WAREHOUSE_BIT;
        if (map != null) {
            supermarketBit = map.getOrDefault(DictionaryEnum.SUPERMARKET_SWITCH.getKey(), CENTRAL_WAREHOUSE_BIT);
        }
        return supermarketBit;
    }
    /**
     * @Description:超市是否走中心仓  true走中心仓 否则走省中心仓下单
     */
    public boolean  supermarketUseCentralStorage(){

        // Any value other than "1" returns false, not only "0". For example, an entry of "2" also
        // routes orders to the provincial warehouse.
        return CENTRAL_WAREHOUSE_BIT.equals(getSuperMarketBit());

    }

    /**
     * 查询商品的实时价格
     *
     * @return 如果查询价格异常，则返回空集合
     */
    @HystrixCommand(fallbackMethod = "queryPriceFallback")
    @NotNull
    public List<CommodityPriceVo.SkuPrice> queryPrice(@NotNull List<String> skuCodeList, @NotNull String provinceCode) {
        // An empty SKU list returns at once without a remote call.
        if (skuCodeList.isEmpty()) {
            return Collections.emptyList();
        }

        CommodityPriceVo requestParam = createQueryPriceRequestParam(skuCodeList, provinceCode);

        JsonResult<CommodityPriceVo> response = priceClient.getPrices(requestParam);

        // A partial answer is discarded. For example, if three SKUs are requested and two prices
        // come back, the sizes 2 and 3 differ and the caller gets an empty list, the same as for a
        // failed or non-"000" response.
        if (response != null && response.getResult().equals("000")
                && response.getData().getSkuPriceList() != null
                && response.getData().getSkuPriceList().size() == requestParam.getSkuPriceList().size()) {
            return response.getData().getSkuPriceList();
        }

        return Collections.emptyList();
    }

    private List<CommodityPriceVo.SkuPrice> queryPriceFallback(List<String> skuCodeList, String provinceCode) {
        return Collections.emptyList();
    }

    private CommodityPriceVo createQueryPriceRequestParam(List<String> skuCodeList, String provinceCode) {
        CommodityPriceVo requestParam = new CommodityPriceVo();
        // Builds one request entry per SKU, each with the same province, so the response size can
        // be compared with this list.
        requestParam.setSkuPriceList(skuCodeList.stream().map(code -> {
            CommodityPriceVo.SkuPrice skuPrice = new CommodityPriceVo.SkuPrice();
            skuPrice.setProvinceCode(provinceCode);
            skuPrice.setSkuCode(code);
            return skuPrice;
        }).collect(Collectors.toList()));
        return requestParam;
    }

    public boolean checkAdvancePreSale(String productId, String advancePreSaleProvinceCode ) {
        CommodityTagReqBo bo = new CommodityTagReqBo();
        bo.setProductId(productId);
        bo.setProvinceCode(advancePreSaleProvinceCode);
        List<CommodityTagListResBo> resBos = isAdvancePreSale(Lists.newArrayList(bo));
        if (resBos.isEmpty() || !resBos.get(0).getResult()) {
            return false;
        }
        return resBos.get(0).getResult();
    }

    /**
     * 商品是否是预售
     */
    @HystrixCommand(fallbackMethod = "isAdvancePreSaleFallback")
    @NotNull
    public List<CommodityTagListResBo> isAdvancePreSale(List<CommodityTagReqBo> list) {
        JsonResult<List<CommodityTagListResBo>> res;

        try {
            // A HystrixRuntimeException from the tag client is logged and rethrown as a
            // BusinessException telling the user to retry later. Other outcomes fall through to
            // the result check.
            res = commodityTagInterface.isAdvancePresale(list);
        } catch (HystrixRuntimeException h) {
            logger.error("调用commodityTagInterface异常 error:{} req:{}", h.getMessage(), list);
            throw new BusinessException("服务暂时不可用,请稍后重试");
        }

        // A "000" result with null data becomes an empty list, so callers can index-check without
        // a null test.
        if (null != res && "000".equals(res.getResult())) {
            return res.getData() == null ? Collections.emptyList() : res.getData();
        }

        logger.error("调用commodityTagInterface异常 res:{} req:{}", res != null ? JSON.toJSONString(res):"", list);
         return Collections.emptyList();
    }

    /**
     * 获取预售价格
     *
     * @param skuCode            SKucode
     * @param commodityType      商品类型
     * @param advancePreSaleProvince 商品所属省
     */
    @Nullable
    public BigDecimal getAdvancePreSalePrice(@NotNull String skuCode,
                                             @NotNull String commodityType, String advancePreSaleProvince) {
        // Queries the price for the presale province. An empty or null first entry, or a blank
        // booking price, gives null before the commodity type is looked at.
        List<CommodityPriceVo.SkuPrice> skuPriceList = queryPrice(Lists.newArrayList(skuCode),
                advancePreSaleProvince
        );
        BigDecimal advancePreSalePrice;
        if (skuPriceList.size() == 0 || skuPriceList.get(0) == null || StringUtils.isBlank(skuPriceList.get(0).getBookingPrice())) {
            return null;
        }
         // Platform and distribution-warehousing goods use the booking price, and advance-booking
         // goods use the sell price. Either way the booking price must be non-blank to get here.
         // Any other type gives null, and a non-numeric price string makes the BigDecimal
         // constructor throw.
         if (CommodityTypeEnum.DISTRIBUTION_WAREHOUSING.getCode().equals(commodityType)
                    || CommodityTypeEnum.PLATFORM.getCode().equals(commodityType)) {
            advancePreSalePrice = new BigDecimal(skuPriceList.get(0).getBookingPrice());
        } else if (CommodityTypeEnum.ADVANCE_BOOKING.getCode().equals(commodityType)) {
            advancePreSalePrice = new BigDecimal(skuPriceList.get(0).getSellPrice());
        } else {
            return null;
        }
        return advancePreSalePrice;
    }

    /**
     * 查询商品价格，只有直供和省直供才需要查询价格
     */
    public CommodityPriceVo.SkuPrice getPlatformProductPriceInfo(String skuCode, String provinceCode, @NotNull String commodityType, @NotNull String appVersion) {
        // A blank SKU code is rejected with a BusinessException before any lookup.
        if (org.apache.commons.lang.StringUtils.isBlank(skuCode)) {
            throw new BusinessException("商品不存在,请更换");
        }

        // 是否是直供或省直供商品
        if (isPlatformOrDistribution(commodityType)) {
            // The remote price is used only for platform or distribution goods that pass the
            // app-version switch. In every other path, including an empty price result, the method
            // falls through to a SkuPrice that carries only the SKU and province, with no prices.
            if (appVerPriceSwitchOn(appVersion)) {
                List<CommodityPriceVo.SkuPrice> prices = queryPrice(Lists.newArrayList(skuCode), provinceCode);
                if (!prices.isEmpty()) {
                    return prices.get(0);
                }
            } else {
                logger.error("商品价格异常 skuCode:{} province:{}", skuCode, provinceCode);
            }
        }

        CommodityPriceVo.SkuPrice skuPrice = new CommodityPriceVo.SkuPrice();
        skuPrice.setSkuCode(skuCode);
        skuPrice.setProvinceCode(provinceCode);
        return skuPrice;
    }

    private boolean isPlatformOrDistribution(@NotNull String commodityType) {
        return CommodityTypeEnum.PLATFORM.getCode().equals(commodityType) || CommodityTypeEnum.DISTRIBUTION_WAREHOUSING.getCode().equals(commodityType);
    }

    /**
     * app版本号不小于26，或价格开关为ON时返回true
     */
    private boolean appVerPriceSwitchOn(String appVersion) {
        // app版本号小于26
        boolean lt26 = NumberUtils.isNumber(appVersion) && Integer.valueOf(appVersion) < 26;

        // 系统字典表"PRICE_SWITCH"字段
        SystemDictionary dictionary = dictionaryService.getDictionaryByCode("PRICE_SWITCH");
        // The switch counts as on only when the dictionary entry exists and its value is exactly
        // "ON".
        boolean switchOn = dictionary != null && "ON".equals(dictionary.getDataValue());

        // Reduces to "not below 26, or switch on". A non-numeric or null version counts as not
        // below 26. For example, "30" gives true; "25" gives true only if the switch is on; "abc"
        // gives true.
        return !lt26 || (lt26 && switchOn);
    }

    /**
     * Used when the tag lookup command fails: logs the request and returns an empty list, which
     * the callers read as false.
     */
    private List<CommodityTagListResBo> isAdvancePreSaleFallback(List<CommodityTagReqBo> list) {
        logger.error("调用search-api失败 req:{}", list);
        return Collections.emptyList();
    }
}
