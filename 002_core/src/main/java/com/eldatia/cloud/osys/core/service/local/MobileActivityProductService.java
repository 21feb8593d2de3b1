/*
 * Manages the products attached to mobile activities, most of them group-buy items, and the
 * commodities offered for them, reading and writing rows through MobileActivityProductDao. Adding
 * and editing funnel into single-product methods: updateGroupBuyProduct(dto) sends each product to
 * saveOrUpdateGroupBuyProduct, which inserts or updates depending on whether a row for that
 * activity and product already exists, and both paths can call isProductExists to refuse time
 * conflicts. Every write stamps the current user from getLoginUser() and the current time. Query
 * methods copy request DTOs into DAO query objects by matching property names and map the rows
 * back into response DTOs, adding prices from the commodity search service or interface. syncData
 * backfills rows that have no product code from the commodity and brand tables.
 */
package com.eldatia.cloud.osys.core.service.local;

import com.github.pagehelper.Page;
import com.eldatia.cloud.common.core.service.AreaDataService;
import com.eldatia.cloud.common.exception.BusinessException;
import com.eldatia.cloud.common.utils.common.Assert;
import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.cloud.common.utils.common.UUIDUtil;
import com.eldatia.cloud.common.utils.time.DateKit;
import com.eldatia.cloud.common.utils.time.TimeUtil;
import com.eldatia.cloud.osys.core.service.OSystemBaseService;
import com.eldatia.cloud.osys.dao.BrandDao;
import com.eldatia.cloud.osys.dao.MallCommodityInfoDao;
import com.eldatia.cloud.osys.dao.MallCommoditySkuDao;
import com.eldatia.cloud.osys.dao.MobileActivityInfoDao;
import com.eldatia.cloud.osys.dao.MobileActivityProductDao;
import com.eldatia.cloud.osys.entity.Brand;
import com.eldatia.cloud.osys.entity.MallCommodityInfo;
import com.eldatia.cloud.osys.entity.MallCommoditySku;
import com.eldatia.cloud.osys.entity.MobileActivityInfo;
import com.eldatia.cloud.osys.entity.MobileActivityProduct;
import com.eldatia.cloud.osys.entity.SelectWarehouseMerchantPreSaleActivityProductQuery;
import com.eldatia.cloud.osys.entityExt.MallCommodityInfoExt;
import com.eldatia.cloud.osys.entityExt.MobileActivityProductExt;
import com.eldatia.cloud.osys.model.dto.request.activity.mobileActivity.QueryMobileActivityInfoResDto;
import com.eldatia.cloud.osys.model.dto.request.activity.mobileActivityProduct.ChooseProductsReqDto;
import com.eldatia.cloud.osys.model.dto.request.activity.mobileActivityProduct.DeleteGroupBuyProductReqDto;
import com.eldatia.cloud.osys.model.dto.request.activity.mobileActivityProduct.QueryGroupBuyProductsReqDto;
import com.eldatia.cloud.osys.model.dto.request.activity.mobileActivityProduct.UpdateGroupBuyProductsReqDto;
import com.eldatia.cloud.osys.model.dto.request.base.PageResult;
import com.eldatia.cloud.osys.model.dto.request.mallCommodityInfo.MallCommodityInfoReqDto;
import com.eldatia.cloud.osys.model.dto.response.activity.mobileActivityProduct.ChooseProductsResDto;
import com.eldatia.cloud.osys.model.dto.response.activity.mobileActivityProduct.QueryGroupBuyProductsResDto;
import com.eldatia.cloud.osys.model.dto.response.base.KeyValue;
import com.eldatia.cloud.osys.model.dto.response.mallCommodityInfo.QueryMallCommodityInfoResDto;
import com.eldatia.cloud.osys.model.dto.response.promotionProduct.PromotionProductInfo;
import com.eldatia.cloud.osys.model.enums.ActivityProductStatusEnum;
import com.eldatia.cloud.osys.model.enums.AppActivityStatusEnum;
import com.eldatia.cloud.osys.model.enums.CommodityTypeEnum;
import com.eldatia.cloud.osys.model.enums.DictionaryEnum;
import com.eldatia.cloud.osys.model.enums.MallOrderProductTypeEnum;
import com.eldatia.cloud.osys.model.enums.MobileProductSaleTypeEnum;
import com.eldatia.cloud.osys.model.enums.ProductSaleTypeEnum;
import com.eldatia.cloud.osys.model.vo.NewPriceVo;
import com.eldatia.cloud.osys.model.vo.response.ProductEarningVo;
import com.eldatia.cloud.search.es.entity.MallCommodity;
import com.eldatia.cloud.search.interfaces.CommodityInterface;
import com.eldatia.cloud.search.model.bo.request.CommodityListReqBo;
import com.eldatia.cloud.search.model.bo.response.CommodityListResBo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.validation.constraints.NotNull;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring-managed service; OSystemBaseService supplies the getLoginUser() and logger used
 * throughout.
 */
@Service
public class MobileActivityProductService extends OSystemBaseService {

    @Autowired
    private MobileActivityProductDao mobileActivityProductDao;

    @Autowired
    private MallCommoditySkuDao mallCommoditySkuDao;

    @Autowired
    private MallCommodityInfoDao mallCommodityInfoDao;

    @Autowired
    private MobileActivityInfoService mobileActivityInfoService;

    @Autowired
    private MallCommodityInfoService mallCommodityInfoService;

    @Autowired
    private DictionaryService dictionaryService;

    @Autowired
    private PromotionProductService promotionProductService;

    @Autowired
    private NewPriceService newPriceService;

    @Autowired
    private AreaDataService areaDataService;

    @Autowired
    private CommodityService commodityService;

    /**
     * Called directly only by addActivityProduct, which checks the returned result code itself,
     * whereas chooseProducts gets prices through commodityService.
     */
    @Autowired
    private CommodityInterface commodityInterface;

    @Autowired
    private MobileActivityInfoDao mobileActivityInfoDao;

    @Autowired
    private BrandDao brandDao;

    /**
     * 分页查询拼购商品
     * @param queryGroupBuyProductsReqDto
     * @param pageIndex
     * @param pageSize
     * @return
     */
    public PageResult<QueryGroupBuyProductsResDto> queryGroupBuyProductsByPage(QueryGroupBuyProductsReqDto queryGroupBuyProductsReqDto, int pageIndex, int pageSize) {

        Assert.checkNotNull(queryGroupBuyProductsReqDto, "参数不能为空！");

        String activityId = queryGroupBuyProductsReqDto.getActivityId();
        // The activity is fetched only to confirm that it exists; none of its details feed the
        // query below.
        QueryMobileActivityInfoResDto queryMobileActivityInfoResDto = mobileActivityInfoService.queryMobileActivityInfo(activityId);
        Assert.checkNotNull(queryMobileActivityInfoResDto, "该活动不存在！");

        MobileActivityProductExt mobileActivityProductExt = new MobileActivityProductExt();
        // copyProperties copies only properties whose names match, so any filter the DAO reads
        // must have the same name on the request DTO and on MobileActivityProductExt.
        BeanUtils.copyProperties(queryGroupBuyProductsReqDto, mobileActivityProductExt);
        Page<MobileActivityProductExt> page = mobileActivityProductDao.queryGroupBuyProductsByPage(mobileActivityProductExt, pageIndex, pageSize);

        long total = 0;
        List<MobileActivityProductExt> mobileActivityProductExts = null;
        // A null page leaves the total at zero and the list null, so the mapping loop is skipped.
        if (page != null) {
            total = page.getTotal();
            mobileActivityProductExts = page.getResult();
        }

        List<QueryGroupBuyProductsResDto> dtos = new ArrayList<>();
        if (mobileActivityProductExts != null && !mobileActivityProductExts.isEmpty()) {
            QueryGroupBuyProductsResDto dto;
            for (MobileActivityProductExt mape : mobileActivityProductExts) {
                dto = new QueryGroupBuyProductsResDto();
                BeanUtils.copyProperties(mape, dto);
                String productId = mape.getProductId();
                Date startTime = mape.getStartTime();
                Date endTime = mape.getEndTime();

                //设置活动时间
                dto.setStartTime(startTime == null ? null : DateKit.getDateString(startTime, "yyyy-MM-dd HH:mm:ss"));
                dto.setEndTime(endTime == null ? null : DateKit.getDateString(endTime, "yyyy-MM-dd HH:mm:ss"));

                dtos.add(dto);
            }
        }

        // Page number, size and total are read straight from the DAO page, not from the local
        // total.
        return new PageResult<>(page.getPageNum(), page.getPageSize(), page.getTotal(), dtos);
    }

    /**
     * Works out sale and distribution earnings for one product. Example: commission 15 gives a
     * ratio of 0.1500, and with retail price 200 the sale earning is 30.00; with a push_money
     * ratio of 0.1 the distribution earning is 3.00.
     */
    private ProductEarningVo queryProductEarningV2(String productId) {
        ProductEarningVo productEarningVo = new ProductEarningVo();

        Map<String, String> mobileShopMap = dictionaryService.map(DictionaryEnum.MOBILE_SHOP);
        // Double.parseDouble throws if the push_money dictionary entry is missing or not numeric,
        // so that entry is a precondition for both branches.
        BigDecimal pushRatio = BigDecimal.valueOf(Double.parseDouble(mobileShopMap.get("push_money")));
        //获取营销品信息
        PromotionProductInfo promotionProductInfo = promotionProductService.getPromotionProductFromPlatform(productId);
        // Promotion data is used only when a promotion exists and TimeUtil.before accepts its end
        // time; otherwise the commodity's own earning from MallCommodityInfoService is used.
        if (promotionProductInfo != null && TimeUtil.before(promotionProductInfo.getEndTime())) {
            BigDecimal commission = promotionProductInfo.getCommission();
            // Commission is treated as a percentage and scaled to four decimal places before it is
            // applied to the retail price; a null commission yields zero earnings.
            BigDecimal ratio = commission == null ? BigDecimal.ZERO : commission.multiply(BigDecimal.valueOf(0.01)).setScale(4, BigDecimal.ROUND_HALF_UP);
            BigDecimal earning = ratio.multiply(promotionProductInfo.getRetailPrice()).setScale(2, BigDecimal.ROUND_HALF_UP);
            productEarningVo.setSaleEarning(earning.toString());
            productEarningVo.setDistributionEarning(earning.multiply(pushRatio).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        } else {
            BigDecimal earning = mallCommodityInfoService.queryProductEarning(productId);
            productEarningVo.setSaleEarning(earning.toString());
            productEarningVo.setDistributionEarning(earning.multiply(pushRatio).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        }

        return productEarningVo;
    }

    /**
     * 保存拼购商品
     *
     * @return
     */
    @Transactional
    public boolean saveGroupBuyProduct(UpdateGroupBuyProductsReqDto updateGroupBuyProductsReqDto) {
        Assert.checkNotNull(updateGroupBuyProductsReqDto, "提交内容不能为空！");

        String activityId = updateGroupBuyProductsReqDto.getActivityId();
        Assert.isBlank(activityId, "活动id不为空！");

        List<UpdateGroupBuyProductsReqDto.Product> products = updateGroupBuyProductsReqDto.getProducts();
        if (products == null || products.isEmpty()) {
            throw new BusinessException("活动商品不能为空！");
        }

        // One sale type from the request applies to every product in it.
        String productSaleType = updateGroupBuyProductsReqDto.getProductSaleType();
        for (UpdateGroupBuyProductsReqDto.Product p : products) {
            String productId = p.getProductId();
            saveGroupBuyProduct(activityId, productId, productSaleType);
        }
        return true;
    }

    /**
     * 保存拼购商品
     *
     * @param activityId
     * @param productId
     * @return
     */
    @Transactional
    public boolean saveGroupBuyProduct(String activityId, String productId, String productSaleType) {
        Assert.isBlank(activityId, "活动id不能为空！");
        Assert.isBlank(productId, "活动商品id不能为空！");

        // The lookup uses both activity and product; only the first returned row is taken.
        List<MobileActivityProductExt> mobileActivityProductExts = mobileActivityProductDao.selectByAcitivityIdOrProductId(activityId, productId);
        MobileActivityProductExt mobileActivityProductExt = mobileActivityProductExts == null || mobileActivityProductExts.isEmpty() ? null : mobileActivityProductExts.get(0);

        Assert.NotNull(mobileActivityProductExt, "已存在该活动商品！");
        //若商品已经存在拼购或促销互斥规则活动内，不能重复参加 start
        if (StringUtils.isNotBlank(productSaleType) && ProductSaleTypeEnum.GROUPBUY_PRODUCT.getKey().equals(productSaleType)) {
            isProductExists("", productId, activityId, "", "", "add");
        }
        //若商品已经存在拼购或促销互斥规则活动内，不能重复参加 end

        MobileActivityProduct mobileActivityProduct = new MobileActivityProduct();
        // A fresh UUID becomes recId, the primary key that updates and deletes later target.
        mobileActivityProduct.setRecId(UUIDUtil.generateUUID());

        mobileActivityProduct.setActivityId(activityId);
        mobileActivityProduct.setProductId(productId);
        // Creator and reviser are the same user, and the create and revise dates share one
        // timestamp, so the two match on a newly inserted row.
        mobileActivityProduct.setCreator(getLoginUser().getUserId());
        mobileActivityProduct.setReviser(getLoginUser().getUserId());

        Date nowTime = DateKit.now();
        mobileActivityProduct.setCreateDate(nowTime);
        mobileActivityProduct.setReviseDate(nowTime);
        mobileActivityProduct.setProductSaleType(productSaleType);
        //按商品类型设置所属类型 start
        MallCommodityInfo mallCommodityInfo = mallCommodityInfoDao.selectSingleByProductId(productId);
        MallOrderProductTypeEnum productType = MallOrderProductTypeEnum.getBelongType(mallCommodityInfo.getCommodityType());
        // Only activity, product, sale type, belongType and audit fields are set, so times, price
        // and commission stay empty until an update sets them.
        mobileActivityProduct.setBelongType(Integer.valueOf(productType.getCode()));
        //按商品类型设置所属类型 end
        return mobileActivityProductDao.insertSelective(mobileActivityProduct) > 0;
    }

    /**
     * 更新拼购商品
     *
     * @return
     */
    @Transactional
    public boolean updateGroupBuyProduct(UpdateGroupBuyProductsReqDto updateGroupBuyProductsReqDto) {
        Assert.checkNotNull(updateGroupBuyProductsReqDto, "提交内容不能为空！");
        String activityId = updateGroupBuyProductsReqDto.getActivityId();
        Assert.isBlank(activityId, "活动id不为空！");

        List<UpdateGroupBuyProductsReqDto.Product> products = updateGroupBuyProductsReqDto.getProducts();
        if (products == null || products.isEmpty()) {
            throw new BusinessException("活动商品不能为空！");
        }

        String productSaleType = updateGroupBuyProductsReqDto.getProductSaleType();
        for (UpdateGroupBuyProductsReqDto.Product p : products) {
            saveOrUpdateGroupBuyProduct(activityId, p, productSaleType);
        }

        return true;
    }

    /**
     * 保存或更新拼购商品
     * @param activityId
     * @param product
     * @return
     */
    @Transactional
    public boolean saveOrUpdateGroupBuyProduct(String activityId, UpdateGroupBuyProductsReqDto.Product product, String productSaleType) {
        Assert.isBlank(activityId, "活动id不能为空！");
        Assert.checkNotNull(product, "活动商品不能为空！");

        String productId = product.getProductId();
        Assert.isBlank(productId, "活动商品id不能为空！");

        // The presence of a row for this activity and product decides the path; on the insert path
        // only the product id and sale type from the request are kept, not its times, price or
        // commission.
        List<MobileActivityProductExt> mobileActivityProductExts = mobileActivityProductDao.selectByAcitivityIdOrProductId(activityId, productId);
        MobileActivityProductExt mobileActivityProductExt = mobileActivityProductExts == null || mobileActivityProductExts.isEmpty() ? null : mobileActivityProductExts.get(0);
        if (mobileActivityProductExt == null) {
            return saveGroupBuyProduct(activityId, productId, productSaleType);
        }
        return updateGroupBuyProduct(activityId, product, productSaleType);
    }

    /**
     * 更新拼购商品
     *
     * @param activityId
     * @return
     */
    @Transactional
    public boolean updateGroupBuyProduct(String activityId, UpdateGroupBuyProductsReqDto.Product product, String productSaleType) {
        Assert.isBlank(activityId, "活动id不能为空！");
        Assert.checkNotNull(product, "活动商品不能为空！");
        String productId = product.getProductId();
        Assert.isBlank(productId, "活动商品id不能为空！");

        // recId is used only as the row to skip in the conflict check; the row actually updated is
        // the one found by activity and product below.
        String recId = product.getRecId();

        String startTimeStr = product.getStartTime();
        String endTimeStr = product.getEndTime();
        // An empty time string becomes null here and then falls back to the stored time.
        Date startTime = StringUtils.isEmpty(startTimeStr) ? null : DateKit.getDateByString(startTimeStr, "yyyy-MM-dd HH:mm:ss");
        Date endTime = StringUtils.isEmpty(endTimeStr) ? null : DateKit.getDateByString(endTimeStr, "yyyy-MM-dd HH:mm:ss");
        Integer minActivityNo = product.getMinActivityNo();
        BigDecimal commission = product.getCommission();
        List<MobileActivityProductExt> mobileActivityProductExts = mobileActivityProductDao.selectByAcitivityIdOrProductId(activityId, productId);
        MobileActivityProductExt mobileActivityProductExt = mobileActivityProductExts == null || mobileActivityProductExts.isEmpty() ? null : mobileActivityProductExts.get(0);

        Assert.checkNotNull(mobileActivityProductExt, "修改的活动商品不存在！");

        // Example: a request with only an end time keeps the stored start time, and that pair is
        // what the order check and the conflict check see.
        startTime = startTime == null ? mobileActivityProductExt.getStartTime() : startTime;
        endTime = endTime == null ? mobileActivityProductExt.getEndTime() : endTime;

        // The order check runs only when both times are known; equal start and end times pass.
        if (startTime != null && endTime != null && startTime.getTime() > endTime.getTime()) {
            throw new IllegalArgumentException("团购开始时间不能大于团购结束时间!");
        }
        // Accepts only positive values, so 0 or -3 is rejected, while null skips the check and
        // leaves the stored value.
        if (minActivityNo != null && !(NumberUtils.isNumber(minActivityNo + "") && minActivityNo > 0)) {
            throw new IllegalArgumentException("最小成团人数必需大于0");
        }
        // Zero commission is allowed; only negative values are rejected, and null skips the check.
        if (commission != null && commission.compareTo(BigDecimal.ZERO) < 0) {
            throw new IllegalArgumentException("分成比例不能小于0");
        }

        //若商品已经存在拼购或促销互斥规则活动内，不能重复参加
        isProductExists(recId, productId, activityId, DateKit.getDateString(startTime, "yyyy-MM-dd HH:mm:ss"), DateKit.getDateString(endTime, "yyyy-MM-dd HH:mm:ss"), "update");

        mobileActivityProductExt.setReviser(getLoginUser().getUserId());

        Date nowTime = DateKit.now();
        mobileActivityProductExt.setReviseDate(nowTime);

        // Request values overwrite the loaded row even when null; updateByPrimaryKeySelective
        // writes only non-null fields, so a null in the request leaves that column as stored.
        mobileActivityProductExt.setProductSaleType(productSaleType);
        mobileActivityProductExt.setProductName(product.getProductName());
        mobileActivityProductExt.setProductPrice(product.getProductPrice());
        mobileActivityProductExt.setMinActivityNo(product.getMinActivityNo());
        mobileActivityProductExt.setCommission(product.getCommission());
        mobileActivityProductExt.setProductActivityLogo(product.getProductActivityLogo());
        mobileActivityProductExt.setStartTime(startTime);
        mobileActivityProductExt.setEndTime(endTime);

        //按商品类型设置所属类型 start
        MallCommodityInfo mallCommodityInfo = mallCommodityInfoDao.selectSingleByProductId(productId);
        // belongType is recomputed from the current commodity type on every update, so a change of
        // commodity type is picked up here.
        MallOrderProductTypeEnum productType = MallOrderProductTypeEnum.getBelongType(mallCommodityInfo.getCommodityType());
        mobileActivityProductExt.setBelongType(Integer.valueOf(productType.getCode()));
        //按商品类型设置所属类型 end

        return mobileActivityProductDao.updateByPrimaryKeySelective(mobileActivityProductExt) > 0;
    }

    /**
     * 是否在拼购或促销互斥规则活动内
     *
     * @param productId
     * @param newActivityId
     * @return
     */
    @Transactional
    public void isProductExists(String id, String productId, String newActivityId, String newStartTime, String newEndTime, String handle) {
        //判断商品ID是否为null
        if (StringUtils.isBlank(productId)) {
            throw new IllegalArgumentException("团购商品ID为空!");
        }

        // Checks whether a product is already in another group-buy or mutually exclusive activity,
        // and throws IllegalArgumentException naming that activity if so. In "add" mode, a row for
        // this product in any activity conflicts when its start or end time is missing, or when it
        // covers the current moment. In "update" mode, only GROUP-type rows with a recId other
        // than id conflict, and only when their period overlaps the new period. Any
        // other handle value finds no conflict.
        List<MobileActivityProductExt> mobileActivityProductExts = mobileActivityProductDao.selectByProductId(productId);

        // activityId keeps the activity of the last row examined; after a break that is the
        // conflicting row, and it names the activity in the error message.
        boolean isPart = false;
        String activityId = "";
        if (mobileActivityProductExts != null && mobileActivityProductExts.size() > 0) {
            for (MobileActivityProduct mobileActivityProduct : mobileActivityProductExts) {
                String productSaleType = mobileActivityProduct.getProductSaleType();
                Date startTime = mobileActivityProduct.getStartTime();
                Date endTime = mobileActivityProduct.getEndTime();
                activityId = mobileActivityProduct.getActivityId();
                // In add mode, the same-activity and other-activity branches apply the same test,
                // so a row in this activity conflicts under the same rule as a row elsewhere.
                if ("add".equals(handle)) {//添加拼购商品时判断
                    if (StringUtils.isNotBlank(newActivityId) && newActivityId.equals(activityId)) {
                        if (StringUtils.isNotBlank(productId) && productId.equals(mobileActivityProduct.getProductId())) {
                            //同一时间只能存在一个
                            if (startTime == null || endTime == null) {//存在一个团购商品时间为空的不能再创建新的团购
                                isPart = true;
                                break;
                            } else {
                                Date currentTime = new Date();
                                // Both bounds are inclusive, so a current time exactly equal to
                                // the stored start or end still counts as inside.
                                if (startTime.compareTo(currentTime) <= 0 && endTime.compareTo(currentTime) >= 0) {
                                    isPart = true;
                                    break;
                                }
                            }

                        }
                    } else {
                        //其他活动中，当前时间在活动时间内则不能加入
                        if (StringUtils.isNotBlank(productId) && productId.equals(mobileActivityProduct.getProductId())) {

                            if (startTime == null || endTime == null) {//存在一个团购商品时间为空的不能再创建新的团购
                                isPart = true;
                                break;
                            } else {
                                Date currentTime = new Date();
                                // Example: a stored period from the 1st to the 10th with the
                                // current time on the 5th conflicts; a period that ended on the
                                // 4th does not.
                                if (startTime.compareTo(currentTime) <= 0 && endTime.compareTo(currentTime) >= 0) {
                                    isPart = true;
                                    break;
                                }

                            }

                        }
                    }
                } else if ("update".equals(handle)) {//编辑拼购商品时判断
                    // Update mode considers only stored rows whose sale type equals the GROUP
                    // code; rows of other sale types never block an edit.
                    if (StringUtils.isNotBlank(productSaleType) && MobileProductSaleTypeEnum.GROUP.getCode().equals(productSaleType)) {
                        if (StringUtils.isNotBlank(id) && !id.equals(mobileActivityProduct.getRecId())) {
                            // The new times are parsed from the strings built by
                            // updateGroupBuyProduct with the same pattern.
                            Date newStart = DateKit.getDateByString(newStartTime, "yyyy-MM-dd HH:mm:ss");
                            Date newEnd = DateKit.getDateByString(newEndTime, "yyyy-MM-dd HH:mm:ss");
                            //更新时，判断两个活动时间段是否出现交集
                            if (startTime != null && endTime != null && newStartTime != null && newEndTime != null) {
                                // New range overlaps when the stored range starts no later than the
                                // new end and ends no earlier than the new start, both ends
                                // inclusive. Example: stored 3rd–5th, new 1st–10th; they intersect,
                                // so it conflicts.
                                if (startTime.compareTo(newEnd) <= 0 && endTime.compareTo(newStart) >= 0) {
                                    isPart = true;
                                    break;
                                }
                            }

                        }
                    }
                }
            }
        }
        logger.info("isPart=" + isPart);
        if (isPart) {
            // The activity is looked up only to name it in the message; if it cannot be found, a
            // generic message is thrown instead.
            QueryMobileActivityInfoResDto queryMobileActivityInfoResDto = mobileActivityInfoService.queryMobileActivityInfo(activityId);
            String msg = "商品已经参加活动，不能重复参加";
            if (queryMobileActivityInfoResDto != null) {
                msg = "商品已经参加【" + queryMobileActivityInfoResDto.getActivityName() + "】活动，不能重复参加";
            }
            throw new IllegalArgumentException(msg);
        }
    }

    /**
     * 批量删除拼购商品
     * @param deleteGroupBuyProductReqDto
     * @return
     */
    @Transactional
    public boolean deleteGroupBuyProduct(DeleteGroupBuyProductReqDto deleteGroupBuyProductReqDto) {
        Assert.checkNotNull(deleteGroupBuyProductReqDto, "参数不能为空！");
        String activityId = deleteGroupBuyProductReqDto.getActivityId();
        Assert.isBlank(activityId, "活动id不能为空！");

        List<DeleteGroupBuyProductReqDto.Product> products = deleteGroupBuyProductReqDto.getProducts();
        if (products == null || products.isEmpty()) {
            throw new BusinessException("活动商品不能为空！");
        }

        for (DeleteGroupBuyProductReqDto.Product p : products) {
            String productId = p.getProductId();
            deleteGroupBuyProduct(activityId, productId);
        }

        return true;
    }

    @Transactional
    public void deleteGroupBuyProduct(String activityId) {
        // The null product id is passed to the DAO and each returned row is deleted through the
        // per-product method, which queries it again by activity and product.
        List<MobileActivityProductExt> mobileActivityProductExts = mobileActivityProductDao.selectByAcitivityIdOrProductId(activityId,null);
        for (MobileActivityProductExt mape : mobileActivityProductExts) {
            String productId = mape.getProductId();
            deleteGroupBuyProduct(activityId, productId);
        }

    }

    /**
     * 删除拼购商品
     *
     * @param activityId
     * @param productId
     * @return
     */
    @Transactional
    public boolean deleteGroupBuyProduct(String activityId, String productId) {
        // Only the first row matching the activity and product is deleted, so when several rows
        // share that pair, one call removes one of them.
        List<MobileActivityProductExt> mobileActivityProductExts = mobileActivityProductDao.selectByAcitivityIdOrProductId(activityId, productId);
        MobileActivityProductExt mobileActivityProductExt = mobileActivityProductExts == null || mobileActivityProductExts.isEmpty() ? null : mobileActivityProductExts.get(0);
        Assert.checkNotNull(mobileActivityProductExt, "该活动商品不存在！");
        // Returns true when the delete affected at least one row.
        return mobileActivityProductDao.deleteByPrimaryKey(mobileActivityProductExt.getRecId()) > 0;
    }

    /**
     * 删除活动商品标签
     *
     * @param activityId
     * @param productId
     * @return
     */
    @Transactional
    public boolean deleteActivityProductLogo(String activityId, String productId) {
        Assert.isBlank(activityId, "活动id不能为空！");
        Assert.isBlank(productId, "商品id不能为空！");
        List<MobileActivityProductExt> mobileActivityProductExts = mobileActivityProductDao.selectByAcitivityIdOrProductId(activityId, productId);
        MobileActivityProductExt mobileActivityProductExt = mobileActivityProductExts == null || mobileActivityProductExts.isEmpty() ? null : mobileActivityProductExts.get(0);
        Assert.checkNotNull(mobileActivityProductExt, "该活动商品不存在！");
        // updateByPrimaryKey writes every column, including the null logo; a selective update
        // would skip the null and keep the old logo.
        mobileActivityProductExt.setProductActivityLogo(null);
        return mobileActivityProductDao.updateByPrimaryKey(mobileActivityProductExt) > 0;
    }

    /**
     * 选择拼购或普通商品(带上零售价、销售收益)
     *
     * @param pageIndex  第几页
     * @param pageSize   个数
     * @return
     */
    public PageResult<ChooseProductsResDto> chooseProducts(ChooseProductsReqDto chooseProductsReqDto, int pageIndex, int pageSize) {
        // Lists candidate commodities one page at a time, with retail price and sale earning taken
        // from the commodity search data.
        MallCommodityInfoExt query = new MallCommodityInfoExt();
        BeanUtils.copyProperties(chooseProductsReqDto, query);

        //地址
        String provinceCode = chooseProductsReqDto.getProvinceCode();
        //需要判断是否存在省份
        Page<MallCommodityInfoExt> page = null;
        List<String> productIds = null;
        Map<String, List<MallCommoditySku>> mallCommoditySkuMap = null;
        PageResult pageResult = null;
        // Whether a province was given is decided before the default is filled in, so the default
        // below only affects the price lookup, not which query runs.
        boolean existProvinceCode = !StringUtils.isBlank(provinceCode);
        if (!existProvinceCode) {
            // Without a province in the request, a fixed default province code is used for the
            // price lookup.
            provinceCode = "440000";
        }
        //有的话就需要查询现在此地域内是否有的商品
        if (existProvinceCode) {
            // With a province, the warehouse, merchant and pre-sale query is used, and its total
            // comes from a separate count.
            page = getMallCommodityInfosWithProvinceCode(pageIndex, pageSize, query, provinceCode);
            // The PageResult is built before any rows are mapped; its list and total are filled in
            // at the end.
            pageResult = new PageResult<MallCommodityInfoExt>(page, chooseProductsReqDto);
            if (page == null) {
                logger.debug("没有找到数据");
                return pageResult;
            }

            // Product ids with a blank value are dropped before their SKUs are fetched and grouped
            // by product.
            productIds = page.stream().map(mci -> mci.getProductId()).filter(productId -> !StringUtils.isBlank(productId)).collect(Collectors.toList());
            boolean productIdsIsEmpty = productIds == null || productIds.isEmpty();
            if (!productIdsIsEmpty) {
                List<MallCommoditySku> mallCommoditySkus = mallCommoditySkuDao.selectListByProductIds(productIds);
                mallCommoditySkuMap = listToMapGroupByProductId(mallCommoditySkus);
            }
        } else {
            page = mallCommodityInfoDao.selectListByCondition(query, pageIndex, pageSize);
            pageResult = new PageResult<MallCommodityInfoExt>(page, chooseProductsReqDto);
            if (page == null) {
                logger.debug("没有找到数据");
                return pageResult;
            }
        }


        List<MallCommodityInfoExt> mcis = page.getResult();
        List<ChooseProductsResDto> dtos = new ArrayList<>();

        // The id list is rebuilt from every row on the page, without the blank filter, before it
        // is sent to the search service.
        productIds = page.stream().map(MallCommodityInfo::getProductId).collect(Collectors.toList());
        List<CommodityListResBo> commodityListResBoList = commodityService.getProductListByIdsV2(productIds, provinceCode);
        // Collectors.toMap throws IllegalStateException if the service returns the same product id
        // twice.
        Map<String, CommodityListResBo> commodityListResBoMap = commodityListResBoList.stream().collect(Collectors.toMap(CommodityListResBo::getProductId, CommodityListResBo -> CommodityListResBo));

        for (MallCommodityInfoExt mci : mcis) {
            ChooseProductsResDto dto = new ChooseProductsResDto();
            BeanUtils.copyProperties(mci, dto);

            String productId = mci.getProductId();
            //设置零售价、销售收益
            if (commodityListResBoMap != null && !commodityListResBoMap.isEmpty()) {
                CommodityListResBo commodityListResBo = commodityListResBoMap.get(productId);
                if (commodityListResBo != null) {
                    // The activity price is preferred over the regular price: activity 89 with
                    // price 99 gives 89, and a null activity price gives 99.
                    BigDecimal retailPrice = commodityListResBo.getActivityPrice();
                    retailPrice = retailPrice == null ? commodityListResBo.getPrice() : retailPrice;
                    //零售价
                    dto.setRetailPrice(retailPrice);
                    //销售收益
                    dto.setSaleEarning(commodityListResBo.getSaleEarning());
                }
            }

            String commodityType = mci.getCommodityType();
            // The type name comes from CommodityTypeEnum.getCode; an empty type leaves it null.
            dto.setCommodityTypeName(StringUtils.isEmpty(commodityType) ? null : CommodityTypeEnum.getCode(commodityType));

            dtos.add(dto);
        }

        pageResult.setList(dtos);
        // The total is taken from the page; in the province branch it is the count set by
        // getMallCommodityInfosWithProvinceCode.
        pageResult.setTotal(page.getTotal());
        return pageResult;
    }

    /**
     * 带着地址信息去查询
     * @param pageIndex
     * @param pageSize
     * @param query
     * @param provinceCode
     * @return
     */
    private Page<MallCommodityInfoExt> getMallCommodityInfosWithProvinceCode(int pageIndex, int pageSize, MallCommodityInfoExt query, String provinceCode) {
        // Filters are copied into the warehouse query object by matching property names.
        SelectWarehouseMerchantPreSaleActivityProductQuery q = new SelectWarehouseMerchantPreSaleActivityProductQuery();
        BeanUtils.copyProperties(query, q);

        // A separate count query runs first; a count of zero or less returns an empty Page without
        // running the paged query.
        int count = mallCommodityInfoDao.countWarehouseMerchantPreSaleActivityProduct(q);
        if (count <= 0) {
            return new Page<>();
        }
        Page<MallCommodityInfoExt> page = mallCommodityInfoDao.selectWarehouseMerchantPreSaleActivityProduct(q, pageIndex, pageSize);
        // The paged query's own total is replaced by the separate count.
        page.setTotal(count);
        return page;
    }

    /**
     * Maps commodities by product id; when two share an id, the later one wins, and a null or
     * empty result gives an empty map.
     */
    private Map<String, MallCommodity> getMallCommodityMap(List<String> productIds) {
        List<MallCommodity> mallCommodities = commodityService.getProductByIds(productIds);
        Map<String, MallCommodity> mallCommodityMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(mallCommodities)) {
            for (MallCommodity mallCommodity : mallCommodities) {
                mallCommodityMap.put(mallCommodity.getProductId(), mallCommodity);
            }
        }

        return mallCommodityMap;
    }

    @NotNull
    private BigDecimal getMinProductPrice(List<MallCommoditySku> mallCommoditySkuList, String provinceCode) {
        // Each SKU's pre-sale price is looked up and nulls are dropped before the minimum is
        // taken. Example: prices 120, null and 95 give 95; if no SKU has a price, null is
        // returned.
        List<BigDecimal> prices = mallCommoditySkuList.stream().map(sku -> getPreSalePrice(sku.getSkuCode(), provinceCode)).filter(price -> price != null).collect(Collectors.toList());
        return prices != null && !prices.isEmpty() ? Collections.min(prices) : null;
    }

    /**
     * list分组
     *
     * @return
     */
    private Map<String, List<MallCommoditySku>> listToMapGroupByProductId(List<MallCommoditySku> mallCommoditySkus) {
        // Groups SKUs by product id and keeps their input order within each list.
        Map<String, List<MallCommoditySku>> map = new HashMap<>();
        mallCommoditySkus.forEach(sku -> {
            String productId = sku.getProductId();
            List<MallCommoditySku> mallCommoditySkuList = map.get(productId);
            if (mallCommoditySkuList == null || mallCommoditySkuList.isEmpty()) {
                mallCommoditySkuList = new ArrayList<MallCommoditySku>();
            }
            mallCommoditySkuList.add(sku);
            map.put(productId, mallCommoditySkuList);
        });
        // An empty input returns the immutable Collections.emptyMap, so a caller cannot add
        // entries to the result in that case.
        return map.isEmpty() ? Collections.emptyMap() : map;
    }

    /**
     * The provincial booking price is tried first, then the national booking price; null means
     * neither exists.
     */
    private BigDecimal getPreSalePrice(String skuCode, String provinceCode) {
        NewPriceVo provinceNewPriceVo = getProvinceNewPriceVo(skuCode, provinceCode);

        BigDecimal provincePrice = provinceNewPriceVo == null ? null : provinceNewPriceVo.getBookingPrice();
        boolean existProvincePrice = provincePrice != null;
        if (existProvincePrice) {
            return provincePrice;
        }

        NewPriceVo nationalNewPriceVo = getNationalNewPriceVo(skuCode);
        return nationalNewPriceVo == null ? null : nationalNewPriceVo.getBookingPrice();
    }

    @NotNull
    private NewPriceVo getProvinceNewPriceVo(String skuCode, String provinceCode) {
        return newPriceService.getProvincePrice(skuCode, provinceCode);
    }

    @NotNull
    private NewPriceVo getNationalNewPriceVo(String skuCode) {
        return newPriceService.getNationalPrice(skuCode);
    }

    /**
     * @param
     * @return
     * @description 查询活动商品状态列表
     */
    public List<KeyValue> queryActivityProductStatus() {
        // Returns one key-value pair per ActivityProductStatusEnum constant, in declaration order.
        ActivityProductStatusEnum[] values = ActivityProductStatusEnum.values();
        List<KeyValue> kvs = new ArrayList<>();
        KeyValue kv;
        for (ActivityProductStatusEnum e : values) {
            kv = new KeyValue();
            kv.setKey(e.getKey());
            kv.setValue(e.getValue());
            kvs.add(kv);
        }
        return kvs;
    }

    /**
     * The page size comes before the page index here and is passed in the same order to the
     * commodity service.
     */
    public Page<MallCommodityInfoExt> querymallCommodityInfo(MallCommodityInfoReqDto mallCommodityInfoReqDto,
                                                             int pageSize, int pageIndex) {
        MallCommodityInfoExt infoExt = new MallCommodityInfoExt();
        BeanUtils.copyProperties(mallCommodityInfoReqDto, infoExt);
        Page<MallCommodityInfoExt> mallCommodityInfoExtsPage = mallCommodityInfoService.selectCommodityInfoAndCategotyV3AndBrand(infoExt, pageSize, pageIndex);
        return mallCommodityInfoExtsPage;
    }

    @Transactional
    public boolean addActivityProduct(UpdateGroupBuyProductsReqDto updateGroupBuyProductsReqDto) {
        Assert.checkNotNull(updateGroupBuyProductsReqDto, "提交内容不能为空！");

        List<UpdateGroupBuyProductsReqDto.Product> productsList = updateGroupBuyProductsReqDto.getProducts();

        // An empty, non-null list passes this check, inserts nothing and returns true.
        Assert.checkNotNull(productsList, "活动商品不能为空！");
        String activityId = updateGroupBuyProductsReqDto.getActivityId();

        for (UpdateGroupBuyProductsReqDto.Product product : productsList) {
            MobileActivityProduct mobileActivityProduct = new MobileActivityProduct();
            // Properties with matching names are copied from the request product first; the id,
            // activity and audit fields set next overwrite any copied values.
            BeanUtils.copyProperties(product, mobileActivityProduct);
            mobileActivityProduct.setRecId(UUIDUtil.generateUUID());
            mobileActivityProduct.setActivityId(activityId);
            mobileActivityProduct.setCreateDate(DateKit.now());
            mobileActivityProduct.setCreator(getLoginUser().getUserId());
            mobileActivityProduct.setReviseDate(DateKit.now());
            mobileActivityProduct.setReviser(getLoginUser().getUserId());

            // The price interface is called once per product, with a one-element id list.
            CommodityListReqBo reqBo = new CommodityListReqBo();
            List<String> productIds = new ArrayList<>();
            productIds.add(product.getProductId());
            reqBo.setProductIds(productIds);
            JsonResult<List<CommodityListResBo>> productListByIdsV2 = commodityInterface.getProductListByIdsV2(reqBo);
            String resultMsg = productListByIdsV2.getResult();
            // Only the result code "000" counts as success; any other code aborts with a
            // BusinessException, which rolls back if it is unchecked.
            if (!"000".equals(resultMsg)) {
                throw new BusinessException("价格接口调用异常！");
            }
            List<CommodityListResBo> data = productListByIdsV2.getData();
            logger.info("价格返回数据~~~~~~~~" + data);
            Assert.checkNotNull(data, "价格接口返回数据为空!");
            // Price and promotion price come from the first element; an empty but non-null list
            // makes get(0) throw IndexOutOfBoundsException.
            mobileActivityProduct.setProductPrice(data.get(0).getPrice());
            mobileActivityProduct.setPromotionPrice(data.get(0).getActivityPrice());
            // commodityType must be a numeric string, or Integer.valueOf throws
            // NumberFormatException.
            mobileActivityProduct.setBelongType(Integer.valueOf(product.getCommodityType()));
            // Category numbers are stored as strings, and queryActivityProduct converts them back
            // to integers; names are written only when not empty.
            if (null != product.getCategoryNo1()) {
                mobileActivityProduct.setCategoryId(product.getCategoryNo1().toString());
            }
            if (null != product.getCategoryNo2()) {
                mobileActivityProduct.setCategoryId2(product.getCategoryNo2().toString());
            }
            if (null != product.getCategoryNo3()) {
                mobileActivityProduct.setCategoryId3(product.getCategoryNo3().toString());
            }
            if (StringUtils.isNotEmpty(product.getCategory1Name())) {
                mobileActivityProduct.setCategoryName(product.getCategory1Name());
            }
            if (StringUtils.isNotEmpty(product.getCategory2Name())) {
                mobileActivityProduct.setCategoryName2(product.getCategory2Name());
            }
            if (StringUtils.isNotEmpty(product.getCategory3Name())) {
                mobileActivityProduct.setCategoryName3(product.getCategory3Name());
            }
            int result = mobileActivityProductDao.insertSelective(mobileActivityProduct);
            // A failed insert returns false right away; since no exception is thrown, rows already
            // inserted in this call are not rolled back.
            if (result < 1) {
                return false;
            }
        }
        return true;
    }

    @Transactional
    public boolean deleteActivityProduct(UpdateGroupBuyProductsReqDto updateGroupBuyProductsReqDto) {
        List<UpdateGroupBuyProductsReqDto.Product> productsList = updateGroupBuyProductsReqDto.getProducts();
        String activityId = updateGroupBuyProductsReqDto.getActivityId();
        // The activity must exist before any of its products can be deleted.
        MobileActivityInfo mobileActivityInfo = mobileActivityInfoDao.selectByPrimaryKey(activityId);
        Assert.checkNotNull(mobileActivityInfo, "该商品对应的活动不存在！");
        String status = AppActivityStatusEnum.getName(mobileActivityInfo.getStatus());
        // Deletion is refused while the activity's status name is the enabled status.
        if ("启用".equals(status)) {
            throw new BusinessException("活动为启用状态下不允许删除商品！");
        }
        if (productsList != null && !productsList.isEmpty()) {
            for (UpdateGroupBuyProductsReqDto.Product product : productsList) {
                // Rows are deleted by the recId sent in the request, not found by activity and
                // product, so every product must carry a recId.
                Assert.isBlank(product.getRecId(), "该活动商品不存在！");
                int result = mobileActivityProductDao.deleteByPrimaryKey(product.getRecId());
                // The first delete that affects no row stops the loop and returns false; earlier
                // deletes stay in place.
                if (result < 1) {
                    return false;
                }
            }
            return true;
        } else {
            throw new BusinessException("活动商品不能为空！");
        }
    }

    public PageResult<QueryMallCommodityInfoResDto> queryActivityProduct(MallCommodityInfoReqDto mallCommodityInfoReqDto,
                                                                          int pageSize, int pageIndex) {
        Assert.checkNotNull(mallCommodityInfoReqDto, "参数不能为空！");
        String activityId = mallCommodityInfoReqDto.getActivityId();
        Assert.isBlank(activityId, "活动Id不能为空！");
        MobileActivityInfo mobileActivityInfo = mobileActivityInfoDao.selectByPrimaryKey(activityId);
        Assert.checkNotNull(mobileActivityInfo, "该活动不存在！");

        MobileActivityProductExt mobileActivityProductExt = new MobileActivityProductExt();
        BeanUtils.copyProperties(mallCommodityInfoReqDto, mobileActivityProductExt);
        // A non-blank commodity type filter is applied as the belongType stored on activity
        // product rows; a non-numeric value throws NumberFormatException.
        if (StringUtils.isNotBlank(mallCommodityInfoReqDto.getCommodityType())) {
            mobileActivityProductExt.setBelongType(Integer.valueOf(mallCommodityInfoReqDto.getCommodityType()));
        }
        // The page size comes before the page index in this DAO call.
        Page<MobileActivityProductExt> page = mobileActivityProductDao.queryGroupBuyActivityProduct(mobileActivityProductExt, pageSize, pageIndex);
        PageResult pageResult = new PageResult(page);
        List<MobileActivityProductExt> mobileActivityProductExts = page.getResult();
        if (null != mobileActivityProductExts && !mobileActivityProductExts.isEmpty()) {
            List<QueryMallCommodityInfoResDto> resDtos = new ArrayList<>();
            for (MobileActivityProductExt productExt : mobileActivityProductExts) {
                QueryMallCommodityInfoResDto resDto = new QueryMallCommodityInfoResDto();
                BeanUtils.copyProperties(productExt, resDto);
                // An isEnable of "0" is shown as on sale and any other value, including null, as
                // off sale.
                resDto.setIsEnable("0".equals(productExt.getIsEnable()) ? "上架" : "下架");
                resDto.setPrice(productExt.getProductPrice());
                resDto.setActivityPrice(productExt.getPromotionPrice());
                // Category ids stored as strings are turned back into integer category numbers,
                // matching what addActivityProduct wrote.
                if (StringUtils.isNotEmpty(productExt.getCategoryId())) {
                    resDto.setCategoryNo1(Integer.valueOf(productExt.getCategoryId()));
                }
                if (StringUtils.isNotEmpty(productExt.getCategoryId2())) {
                    resDto.setCategoryNo2(Integer.valueOf(productExt.getCategoryId2()));
                }
                if (StringUtils.isNotEmpty(productExt.getCategoryId3())) {
                    resDto.setCategoryNo3(Integer.valueOf(productExt.getCategoryId3()));
                }
                if (null != productExt.getBelongType()) {
                    resDto.setCommodityType(CommodityTypeEnum.getCode(productExt.getBelongType().toString()));
                }
                resDto.setCategory1Name(productExt.getCategoryName());
                resDto.setCategory2Name(productExt.getCategoryName2());
                resDto.setCategory3Name(productExt.getCategoryName3());
                resDtos.add(resDto);
            }
            pageResult.setTotal(page.getTotal());
            pageResult.setList(resDtos);
            return pageResult;
        }
        // An empty page is reported with page number and page size set to zero.
        pageResult.setPageNum(0);
        pageResult.setPageSize(0);
        return pageResult;
    }

    @Transactional
    public boolean syncData() {
        // Rows without a product code are filled in from their commodity; a row whose commodity is
        // not found is skipped and stays unfilled.
        List<MobileActivityProductExt> productExtsList = mobileActivityProductDao.queryProductCodeIsNull();
        if (null != productExtsList && !productExtsList.isEmpty()) {
            for (MobileActivityProductExt productExt : productExtsList) {
                String recId = productExt.getRecId();
                String productId = productExt.getProductId();
                MallCommodityInfoExt mallCommodityInfo = mallCommodityInfoDao.selectSingleByProductIdAndV3(productId);
                if (null == mallCommodityInfo) {
                    continue;
                }
                String brandId = mallCommodityInfo.getBrandId();
                Brand brand = brandDao.selectByPrimaryKey(brandId);
                // A new, mostly empty object carrying only recId and the copied fields is used, so
                // the selective update writes only those columns and leaves the rest of the row
                // untouched.
                MobileActivityProduct product = new MobileActivityProduct();
                // Brand id and name are written only when the commodity's brand record exists.
                if (null != brand) {
                    product.setBrandId(brand.getBrandId());
                    product.setBrandName(brand.getBrandName());
                }
                product.setRecId(recId);
                product.setProductCode(mallCommodityInfo.getProductCode());
                product.setShopName(mallCommodityInfo.getShopName());
                product.setProductName(mallCommodityInfo.getProductName());
                product.setProductLogo(mallCommodityInfo.getProductLogo());
                if (null != mallCommodityInfo.getCategoryNo1()) {
                    product.setCategoryId(mallCommodityInfo.getCategoryNo1().toString());
                }
                if (null != mallCommodityInfo.getCategoryNo2()) {
                    product.setCategoryId2(mallCommodityInfo.getCategoryNo2().toString());
                }
                if (null != mallCommodityInfo.getCategoryNo3()) {
                    product.setCategoryId3(mallCommodityInfo.getCategoryNo3().toString());
                }
                if (StringUtils.isNotEmpty(mallCommodityInfo.getCategory1Name())) {
                    product.setCategoryName(mallCommodityInfo.getCategory1Name());
                }
                if (StringUtils.isNotEmpty(mallCommodityInfo.getCategory2Name())) {
                    product.setCategoryName2(mallCommodityInfo.getCategory2Name());
                }
                if (StringUtils.isNotEmpty(mallCommodityInfo.getCategory3Name())) {
                    product.setCategoryName3(mallCommodityInfo.getCategory3Name());
                }
                int i = mobileActivityProductDao.updateByPrimaryKeySelective(product);
                // The first update that affects no row stops the sync and returns false; rows
                // updated before it stay updated.
                if (i < 1) {
                    return false;
                }
            }
            return true;
        }
        // An empty backlog is reported as a BusinessException rather than a true result, so
        // callers must treat "nothing to sync" as that error.
        throw new BusinessException("product_code为空的数据不存在");
    }
}
