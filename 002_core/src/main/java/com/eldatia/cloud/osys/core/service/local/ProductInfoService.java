/*
 * Builds client-facing product lists with a lowest booking price and a sales earning for each
 * product. getProductInfos resolves the province's area code and queries the products. It then
 * loads all their SKUs in one batch grouped by product id, and prices each product from its SKUs,
 * trying the province price before the national one. Earnings multiply the retail price by a
 * commission percentage, taken from the product's extension record or, for some commodity types,
 * from its third-level category. A second earning path scales the earning by a dictionary push
 * ratio.
 */
package com.eldatia.cloud.osys.core.service.local;

import com.eldatia.cloud.common.core.service.AreaDataService;
import com.eldatia.cloud.common.utils.common.Assert;
import com.eldatia.cloud.osys.dao.CommodityCategoryV2Dao;
import com.eldatia.cloud.osys.dao.MallCommodityExtendDao;
import com.eldatia.cloud.osys.dao.MallCommodityInfoDao;
import com.eldatia.cloud.osys.dao.MallCommoditySkuDao;
import com.eldatia.cloud.osys.entity.CommodityCategoryV2;
import com.eldatia.cloud.osys.entity.MallCommodityExtend;
import com.eldatia.cloud.osys.entity.MallCommodityInfo;
import com.eldatia.cloud.osys.entity.MallCommoditySku;
import com.eldatia.cloud.osys.entityExt.CommodityCategoryV2Ext;
import com.eldatia.cloud.osys.model.dto.request.GetProductInfosReqDTO;
import com.eldatia.cloud.osys.model.dto.response.GetProductInfosResDTO;
import com.eldatia.cloud.osys.model.enums.CommodityTypeEnum;
import com.eldatia.cloud.osys.model.enums.DictionaryEnum;
import com.eldatia.cloud.osys.model.vo.NewPriceVo;
import com.eldatia.cloud.osys.model.vo.request.SelectProductInfosQuery;
import com.eldatia.cloud.osys.model.vo.response.ProductEarningVo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.validation.constraints.NotNull;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.jetbrains.annotations.Nullable;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 客户端获取商品信息及价格接口
 *
 */
@Service
public class ProductInfoService {

    @Autowired
    private MallCommodityInfoDao mallCommodityInfoDao;
    @Autowired
    private MallCommoditySkuDao mallCommoditySkuDao;
    @Autowired
    private AreaDataService areaDataService;
    @Autowired
    private NewPriceService newPriceService;
    @Autowired
    private DictionaryService dictionaryService;
    @Autowired
    private CommodityCategoryV2Dao commodityCategoryV2Dao;
    @Autowired
    private MallCommodityExtendDao mallCommodityExtendDao;
    @Autowired
    private MallCommodityInfoService mallCommodityInfoService;

    /**
     * Copies the request fields into the query and adds the province's area code. Each result DTO
     * gets a preSellPrice, which is null when no SKU has a price, and a saleEarning from
     * queryProductEarning.
     */
    @NotNull
    public List<GetProductInfosResDTO> getProductInfos(GetProductInfosReqDTO reqDTO) {
        String provinceCode = reqDTO.getProvinceCode();
        String provinceBelongAreaCode = areaDataService.queryProvinceBelongAreaCode(provinceCode);
        SelectProductInfosQuery query = new SelectProductInfosQuery();
        BeanUtils.copyProperties(reqDTO, query);
        query.setProvinceBelongAreaCode(provinceBelongAreaCode);
        List<MallCommodityInfo> mallCommodityInfos = mallCommodityInfoDao.selectProductInfos(query);
        // SKUs for all products come from one DAO call, so pricing needs no per-product SKU query.
        Map<String, List<MallCommoditySku>> mallCommoditySkuMap = getStringListMap(mallCommodityInfos);
        List<GetProductInfosResDTO> resDTOs = new ArrayList<>();
        for (MallCommodityInfo mallCommodityInfo : mallCommodityInfos) {
            GetProductInfosResDTO resDTO = new GetProductInfosResDTO();
            BeanUtils.copyProperties(mallCommodityInfo, resDTO);
            BigDecimal minProductPrice = null;
            String productId = mallCommodityInfo.getProductId();
            // The map is null when no product has a non-blank id, and then every preSellPrice
            // stays null.
            if (mallCommoditySkuMap != null) {
                List<MallCommoditySku> mallCommoditySkuList = mallCommoditySkuMap.get(productId);
                minProductPrice = getMinProductPrice(mallCommoditySkuList, provinceCode);
            }
            resDTO.setPreSellPrice(minProductPrice);
            BigDecimal productEarning = queryProductEarning(mallCommodityInfo);
            resDTO.setSaleEarning(productEarning);
            resDTOs.add(resDTO);
        }
        // An empty result returns the shared Collections.emptyList, which cannot be added to.
        return CollectionUtils.isEmpty(resDTOs) ? Collections.emptyList() : resDTOs;
    }

    /**
     * Sale earning comes from MallCommodityInfoService. Distribution earning is that value times
     * the MOBILE_SHOP push_money ratio, rounded half-up to 2 places; for example, 10.00 times 0.3
     * gives 3.00.
     */
    private ProductEarningVo queryProductEarningV2(String productId) {
        ProductEarningVo productEarningVo = new ProductEarningVo();
        Map<String, String> mobileShopMap = dictionaryService.map(DictionaryEnum.MOBILE_SHOP);
        // push_money is parsed as a double, so a null value makes parseDouble throw a
        // NullPointerException.
        BigDecimal pushRatio = BigDecimal.valueOf(Double.parseDouble(mobileShopMap.get("push_money")));
        BigDecimal earning = mallCommodityInfoService.queryProductEarning(productId);
        productEarningVo.setSaleEarning(earning.toString());
        productEarningVo.setDistributionEarning(earning.multiply(pushRatio).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        return productEarningVo;
    }

    /**
     * Earning is the commission fraction times the retail price, rounded half-up to 2 places. For
     * example, a fraction of 0.0500 on 39.90 gives 1.995, which rounds to 2.00.
     */
    public BigDecimal queryProductEarning(MallCommodityInfo mallCommodityInfo) {
        // The category is looked up by the product's third-level category number as a string.
        CommodityCategoryV2Ext commodityCategoryV2Ext = commodityCategoryV2Dao.selectCommodityCategory(String.valueOf(mallCommodityInfo.getCategoryNo3()));
        Assert.objectIsNull(commodityCategoryV2Ext, "商品不存在");
        BigDecimal ratio = queryProductCommission(mallCommodityInfo, commodityCategoryV2Ext);
        BigDecimal earning = ratio.multiply(new BigDecimal(mallCommodityInfo.getRetailPrice()));
        return earning.setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Picks a percentage by commodity type and returns it as a fraction at 4 decimals, so 5
     * becomes 0.0500. An unknown type (null enum) or an unlisted one gives zero.
     */
    private BigDecimal queryProductCommission(MallCommodityInfo mallCommodityInfo, CommodityCategoryV2 commodityCategoryV2) {
        BigDecimal ratio = BigDecimal.ZERO;
        CommodityTypeEnum typeEnum = CommodityTypeEnum.queryEnum(mallCommodityInfo.getCommodityType());
        if (typeEnum != null) {
            switch (typeEnum) {
                // WAREHOUSE, MOBILE_MALL_OWNER and THIRD_PARTY_IMPORT use only the product's
                // extension commission.
                case WAREHOUSE:
                case MOBILE_MALL_OWNER:
                case THIRD_PARTY_IMPORT:
                    ratio = getMobileMallOwnerRatio(mallCommodityInfo);
                    break;
                // These four types fall through to one branch, which also lets the category
                // commission act as a fallback.
                case PLATFORM:
                    // 品牌的
                case SUPPORT_DELIVER_ONE:
                    // 一盘货的
                case DISTRIBUTION_WAREHOUSING:
                    // 代发货的
                case DISTRIBUTION:
                    // 分销商品
                    ratio = getCommonProductRatio(mallCommodityInfo, commodityCategoryV2);
                    break;
                default:
                    break;
            }
        }
        // Multiplying by 0.01 turns the percentage into a fraction. A zero ratio gives 0.0000, and
        // so a zero earning.
        return ratio.multiply(BigDecimal.valueOf(0.01)).setScale(4, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Returns the extension's thirdStoreCommission when it is positive. Otherwise, including when
     * no extension row exists, it returns zero.
     */
    private BigDecimal getMobileMallOwnerRatio(MallCommodityInfo mallCommodityInfo) {
        MallCommodityExtend mallCommodityExtend = mallCommodityExtendDao.selectSingleByProductId(mallCommodityInfo.getProductId());
        if (mallCommodityExtend == null || mallCommodityExtend.getThirdStoreCommission() == null
                || mallCommodityExtend.getThirdStoreCommission().compareTo(BigDecimal.ZERO) <= 0) {
            return BigDecimal.ZERO;
        } else {
            return mallCommodityExtend.getThirdStoreCommission();
        }
    }

    /**
     * Checks a positive extension commission first, then a positive category commission, and falls
     * back to zero. For example, an extension value of 0 and a category value of 8 give 8.
     */
    private BigDecimal getCommonProductRatio(MallCommodityInfo mallCommodityInfo, CommodityCategoryV2 commodityCategoryV2) {
        MallCommodityExtend mallCommodityExtend = mallCommodityExtendDao.selectSingleByProductId(mallCommodityInfo.getProductId());
        if (mallCommodityExtend != null && mallCommodityExtend.getThirdStoreCommission() != null
                && mallCommodityExtend.getThirdStoreCommission().compareTo(BigDecimal.ZERO) > 0) {
            return mallCommodityExtend.getThirdStoreCommission();
        } else if (commodityCategoryV2.getThirdStoreCommission() != null && commodityCategoryV2.getThirdStoreCommission().compareTo(BigDecimal.ZERO) > 0) {
            return commodityCategoryV2.getThirdStoreCommission();
        }
        return BigDecimal.ZERO;
    }

    @Nullable
    private Map<String, List<MallCommoditySku>> getStringListMap(List<MallCommodityInfo> selectProductInfosResults) {
        List<String> productIds = selectProductInfosResults.stream()
                .map(result -> result.getProductId())
                .filter(productId -> !StringUtils.isBlank(productId))
                .collect(Collectors.toList());
        Map<String, List<MallCommoditySku>> mallCommoditySkuMap = null;
        boolean productIdsIsEmpty = productIds == null || productIds.isEmpty();
        if (!productIdsIsEmpty) {
            List<MallCommoditySku> mallCommoditySkus = mallCommoditySkuDao.selectListByProductIds(productIds);
            mallCommoditySkuMap = listToMapGroupByProductId(mallCommoditySkus);
        }
        return mallCommoditySkuMap;
    }

    /**
     * Groups SKUs into per-product lists in encounter order. An empty input yields the shared
     * Collections.EMPTY_MAP.
     */
    private Map<String, List<MallCommoditySku>> listToMapGroupByProductId(List<MallCommoditySku> mallCommoditySkus) {
        Map<String, List<MallCommoditySku>> map = new HashMap<>();
        mallCommoditySkus.forEach(sku -> {
            String productId = sku.getProductId();
            List<MallCommoditySku> mallCommoditySkuList = map.get(productId);
            // A product without a list yet gets a new one. Putting it back after each add keeps
            // the map pointing at the current list.
            if (mallCommoditySkuList == null || mallCommoditySkuList.isEmpty()) {
                mallCommoditySkuList = new ArrayList<>();
            }
            mallCommoditySkuList.add(sku);
            map.put(productId, mallCommoditySkuList);
        });

        return map.isEmpty() ? Collections.EMPTY_MAP: map;
    }

    @NotNull
    private BigDecimal getMinProductPrice(List<MallCommoditySku> mallCommoditySkuList, String provinceCode) {
        // products without SKUs have no price
        if (mallCommoditySkuList == null) {
            return null;
        }
        List<BigDecimal> prices = mallCommoditySkuList.stream()
                .map(sku -> getPreSalePrice(sku.getSkuCode(), provinceCode))
                .filter(price -> price != null)
                .collect(Collectors.toList());
        return prices != null && !prices.isEmpty()
                ? Collections.min(prices)
                : null;
    }

    /**
     * The province booking price wins. The national price is fetched only when the province record
     * or its booking price is null, and null is returned if neither exists.
     */
    private BigDecimal getPreSalePrice(String skuCode, String provinceCode) {
        NewPriceVo provinceNewPriceVo = getProvinceNewPriceVo(skuCode, provinceCode);
        BigDecimal provincePrice = provinceNewPriceVo == null
                ? null : provinceNewPriceVo.getBookingPrice();
        boolean existProvincePrice = (provincePrice != null);
        if (existProvincePrice) {
            return provincePrice;
        }
        NewPriceVo nationalNewPriceVo = getNationalNewPriceVo(skuCode);
        return nationalNewPriceVo == null
                ? null : nationalNewPriceVo.getBookingPrice();
    }

    /**
     * Thin wrapper over NewPriceService; getPreSalePrice null-checks the returned record.
     */
    @NotNull
    private NewPriceVo getProvinceNewPriceVo(String skuCode, String provinceCode) {
        return newPriceService.getProvincePrice(skuCode, provinceCode);
    }

    @NotNull
    private NewPriceVo getNationalNewPriceVo(String skuCode) {
        return newPriceService.getNationalPrice(skuCode);
    }
}
