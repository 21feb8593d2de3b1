/*
 * Computes a product's estimated distribution earning and serves paged product queries.
 * queryProductEarning loads the product and its level-3 category, asks queryProductCommission for
 * a fractional rate, and multiplies it by the retail price. queryProductCommission picks a
 * percentage source by commodity type: the product extension's thirdStoreCommission for some
 * types, or that value with a fallback to the category's for others. It then scales the result by
 * 0.01.
 */
package com.eldatia.cloud.osys.core.service.local;

import com.github.pagehelper.Page;
import com.eldatia.cloud.common.utils.common.Assert;
import com.eldatia.cloud.osys.dao.CommodityCategoryV2Dao;
import com.eldatia.cloud.osys.dao.MallCommodityExtendDao;
import com.eldatia.cloud.osys.dao.MallCommodityInfoDao;
import com.eldatia.cloud.osys.entity.CommodityCategoryV2;
import com.eldatia.cloud.osys.entity.MallCommodityExtend;
import com.eldatia.cloud.osys.entity.MallCommodityInfo;
import com.eldatia.cloud.osys.entityExt.CommodityCategoryV2Ext;
import com.eldatia.cloud.osys.entityExt.MallCommodityInfoExt;
import com.eldatia.cloud.osys.model.enums.CommodityTypeEnum;

import java.math.BigDecimal;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MallCommodityInfoService {

    @Autowired private MallCommodityInfoDao mallCommodityInfoDao;
    @Autowired private MallCommodityExtendDao mallCommodityExtendDao;
    @Autowired private CommodityCategoryV2Dao commodityCategoryV2Dao;

    /**
     * 计算商品预测收益
     *
     * @param productId 商品id
     * @return 商品预测收益
     */
    public BigDecimal queryProductEarning(String productId) {
        MallCommodityInfo commodityInfo = mallCommodityInfoDao.selectSingleByProductId(productId);
        Assert.objectIsNull(commodityInfo, "商品不存在");
        // The category is looked up by the product's third-level category number, turned into a
        // string, and passed on so the common-product path can fall back to it.
        CommodityCategoryV2Ext commodityCategoryV2Ext = commodityCategoryV2Dao.selectCommodityCategory(String.valueOf(commodityInfo.getCategoryNo3()));
        Assert.objectIsNull(commodityCategoryV2Ext, "商品不存在");
        // The rate comes back already divided by 100 and rounded to four places, for example
        // 0.1500 for a 15 percent commission.
        BigDecimal ratio = queryProductCommission(commodityInfo,commodityCategoryV2Ext);
        //零售价*分销比例
        BigDecimal earning = ratio.multiply(new BigDecimal(commodityInfo.getRetailPrice()));
        // Rounded half up to two places; a 0.1500 rate on a retail price of 99.90 gives 14.985,
        // which becomes 14.99.
        return earning.setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    /** 分销比例（百分比换算为小数） */
    public BigDecimal queryProductCommission(MallCommodityInfo mallCommodityInfo,CommodityCategoryV2 commodityCategoryV2){
        // Stays zero when the type code maps to no enum constant, so such products earn nothing
        // rather than failing.
        BigDecimal ratio = BigDecimal.ZERO;
        CommodityTypeEnum typeEnum = CommodityTypeEnum.queryEnum(mallCommodityInfo.getCommodityType());
        if (typeEnum!=null){
            switch (typeEnum){
                case PLATFORM:
                case SUPPORT_DELIVER_ONE:
                case DISTRIBUTION_WAREHOUSING:
                case DISTRIBUTION:
                    ratio = getCommonProductRatio(mallCommodityInfo, commodityCategoryV2);
                    break;
                // Warehouse, mobile-mall-owner and third-party-import products use only the
                // product-level commission, with no category fallback.
                case WAREHOUSE:
                    ratio = getMobileMallOwnerRatio(mallCommodityInfo);
                    break;
                case MOBILE_MALL_OWNER:
                    ratio = getMobileMallOwnerRatio(mallCommodityInfo);
                    break;
                case THIRD_PARTY_IMPORT:
                    ratio = getMobileMallOwnerRatio(mallCommodityInfo);
                    break;
            }
        }
        // The stored commission is a percentage, so 12.345 becomes 0.12345 and then 0.1235 after
        // half-up rounding to four places.
        return ratio.multiply(BigDecimal.valueOf(0.01d)).setScale(4,BigDecimal.ROUND_HALF_UP);//只要小数点后四位数字的区间
    }

    /** 云货仓商品、小物商品分销比例 */
    private BigDecimal getMobileMallOwnerRatio(MallCommodityInfo mallCommodityInfo){
        MallCommodityExtend mallCommodityExtend = mallCommodityExtendDao.selectSingleByProductId(mallCommodityInfo.getProductId());
        // Only a present, strictly positive commission counts; null, zero or negative values all
        // give zero.
        if (mallCommodityExtend!=null&&mallCommodityExtend.getThirdStoreCommission()!=null&&mallCommodityExtend.getThirdStoreCommission().compareTo(BigDecimal.ZERO)>0){
            return mallCommodityExtend.getThirdStoreCommission();
        }
        return BigDecimal.ZERO;
    }

    /** 普通商品分销比例 */
    private BigDecimal getCommonProductRatio(MallCommodityInfo mallCommodityInfo,CommodityCategoryV2 commodityCategoryV2){
        MallCommodityExtend mallCommodityExtend = mallCommodityExtendDao.selectSingleByProductId(mallCommodityInfo.getProductId());
        // The product-level commission wins when it is positive; the category's commission is used
        // only when the product has none that is positive.
        if (mallCommodityExtend!=null&&mallCommodityExtend.getThirdStoreCommission()!=null&&mallCommodityExtend.getThirdStoreCommission().compareTo(BigDecimal.ZERO)>0){
            return mallCommodityExtend.getThirdStoreCommission();
        }else if(commodityCategoryV2.getThirdStoreCommission()!=null&&commodityCategoryV2.getThirdStoreCommission().compareTo(BigDecimal.ZERO)>0){
            return commodityCategoryV2.getThirdStoreCommission();
        }
        // Zero when neither the product extension nor the category carries a positive commission.
        return BigDecimal.ZERO;
    }

    /**
     * Paging is delegated to the DAO as is, with the page size and index passed unchanged and the
     * DAO's Page returned directly.
     */
    public Page<MallCommodityInfoExt> selectCommodityInfoAndCategotyV3AndBrand(MallCommodityInfoExt query, int pageSize, int pageIndex) {
         Page<MallCommodityInfoExt> mallCommodityInfoExts = mallCommodityInfoDao.selectCommodityInfoAndCategotyV3AndBrand(query, pageSize, pageIndex);
         return  mallCommodityInfoExts;
    }
}
