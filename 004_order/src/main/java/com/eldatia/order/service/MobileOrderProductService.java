/*
 * Exposes order line-item rows (MobileOrderProduct) to other services by forwarding each call to
 * one of two MyBatis mappers. The base mapper handles single-row primary-key operations.
 * MobileOrderProductMapperExt handles batch writes, lookups by order, shop or SKU, and sales
 * statistics. Calls share no state beyond the injected mappers. The two paged queries rely on
 * PageHelper, which binds paging to the calling thread, so startPage must run directly before the
 * mapper query it should limit.
 */
package com.eldatia.order.service;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.eldatia.cloud.common.logger.Logger;
import com.eldatia.order.api.module.bo.response.StockUseDetailBO;
import com.eldatia.order.dao.entity.MobileOrder;
import com.eldatia.order.dao.entity.MobileOrderProduct;
import com.eldatia.order.dao.entityExt.MobileOrderProductExt;
import com.eldatia.order.dao.mapper.LogisticsCompanyMapper;
import com.eldatia.order.dao.mapper.MobileOrderLogMapper;
import com.eldatia.order.dao.mapper.MobileOrderProductMapper;
import com.eldatia.order.dao.mapper.SystemAccountMapper;
import com.eldatia.order.dao.mapperExt.MobileOrderProductMapperExt;
import com.eldatia.order.helper.bo.MobileOrderProgerssDetailMqVo;

import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MobileOrderProductService {

    private static Logger logger = Logger.getLogger(MobileOrderProductService.class);

    @Autowired
    MobileOrderProductMapper mobileOrderProductMapper;

    @Autowired
    MobileOrderProductMapperExt mobileOrderProductMapperExt;

    @Autowired
    MobileOrderLogMapper mobileOrderLogMapper;

    @Autowired
    LogisticsCompanyMapper logisticsCompanyMapper;

    @Autowired
    SystemAccountMapper systemAccountMapper;

    @Autowired
    MobileOrderLogService orderLogService;

    @Autowired
    MobileOrderService orderService;

    public int updateCancelByRecId(String recId,String remark){
        // Returns the mapper's affected-row count unchanged, so zero means no row matched recId;
        // the remark is passed through as given.
        return mobileOrderProductMapperExt.updateCancelByRecId(recId,remark);
    }

    /**
     * 根据仓库id和skuId确认此sku是否能用于支付预售尾款
     * @param storageId 仓库id
     * @param skuId skuId
     * @return 可以使用该sku支付的预售尾款列表
     */
    public List<StockUseDetailBO> queryStockUseBySku(@NotNull String storageId, @NotNull String skuId) {
        return mobileOrderProductMapperExt.queryStockUseBySku(storageId, skuId);
    }

    public Integer updateOrderShopInfo(String shopId, String shopName, List<Long> orderIdList){
        // Sets the same shop id and name on every order in orderIdList in one mapper call; the
        // Integer result comes straight from the mapper.
        return mobileOrderProductMapperExt.updateOrderShopInfo(shopId,shopName,orderIdList);
    }

    //更新商品的仓库信息（正式换货）
    @Deprecated
    public int updateProductStorageInfo(MobileOrderProgerssDetailMqVo record,List<String> recordIdList,Long newOrderId){
        // Hands the progress message, the affected record ids and the new order id together to the
        // mapper, which performs the update in a single call.
        return mobileOrderProductMapperExt.updateProductStorageInfo(record,recordIdList,newOrderId);
    }

    //预售订单列表
    public List<MobileOrder> queryPreOrder(@NotNull String promotionId, @NotNull String skuId,int pageNum, int pageSize) {
        // PageHelper stores the paging on the current thread and applies it only to the next
        // query, so nothing may run between this and queryPreOrder; pageNum 2 with pageSize 20
        // returns rows 21 to 40.
        PageHelper.startPage(pageNum,pageSize);
       return mobileOrderProductMapperExt.queryPreOrder(promotionId, skuId);
    }

  public int updateBatchStorageInfo(List<String> recordIdList,String storageId,String storageName){
        // Writes the same storage id and name onto every record in recordIdList through one mapper
        // call, returning the mapper's count.
        return mobileOrderProductMapperExt.updateBatchStorageInfo(recordIdList,storageId,storageName);
    }

    public int insertBatch(List<MobileOrderProduct> productList){
        // Inserts the whole list in a single mapper call rather than looping over insert; the
        // returned count is what the mapper reports.
        return mobileOrderProductMapperExt.insertBatch(productList);
    }

    public int deleteByPrimaryKey(String recId) {
        return mobileOrderProductMapper.deleteByPrimaryKey(recId);
    }

    public int insert(MobileOrderProduct record) {
        return mobileOrderProductMapper.insert(record);
    }

    public int insertSelective(MobileOrderProduct record) {
        // By the usual MyBatis generator convention, the Selective variant leaves null fields out
        // of the insert so column defaults apply, unlike insert above.
        return mobileOrderProductMapper.insertSelective(record);
    }

    public MobileOrderProduct selectByPrimaryKey(String recId) {
        return mobileOrderProductMapper.selectByPrimaryKey(recId);
    }

    public int updateByPrimaryKeySelective(MobileOrderProduct record) {
        // By the same convention only non-null fields of record are written here, whereas
        // updateByPrimaryKey below writes every column, nulls included.
        return mobileOrderProductMapper.updateByPrimaryKeySelective(record);
    }

    public int updateByPrimaryKey(MobileOrderProduct record) {
        return mobileOrderProductMapper.updateByPrimaryKey(record);
    }

    /**
     * 根据订单id获取本订单对应的商品信息
     *
     * @param orderId
     * @return
     */
    public List<MobileOrderProduct> getMobileOrderProducts(Long orderId) {
        return mobileOrderProductMapperExt.getMobileOrderProducts(orderId);
    }

    public MobileOrderProduct getMobileOrderProduct(Long orderId, String skuId) {
        // Narrows an order's products to the one with the given SKU, so a single row comes back
        // instead of the list from getMobileOrderProducts.
        return mobileOrderProductMapperExt.getOrderProduct(orderId, skuId);
    }
    
    /**
     * 根据条件查询，查询条件包括了优惠券ID，优惠券类型，订单商品状态，订单状态和订单时间
     * @param record 查询条件
     * @return 该商品下的总销量和总金额
     */
    public MobileOrderProductExt selectOrderCountAndSkuQTYByConditon(MobileOrderProductExt record) {
        return mobileOrderProductMapperExt.selectOrderCountAndSkuQTYByConditon(record);
    }

    /**
     * 根据条件查询，查询条件包括了优惠券ID，优惠券类型，订单商品状态，订单状态和订单时间
     *
     * @param record 查询条件
     * @return
     */
    public Page<MobileOrderProduct> selectPromotionOrdersByPage(MobileOrderProductExt record, Integer pageNum, Integer pageSize) {
        // intValue unboxes both arguments, so a null pageNum or pageSize throws
        // NullPointerException before any paging is set.
        PageHelper.startPage(pageNum.intValue(), pageSize.intValue());
        // The cast holds because PageHelper returns its Page list for a query run right after
        // startPage; that Page also carries the total row count for the caller.
        return (Page<MobileOrderProduct>) mobileOrderProductMapperExt.selectPromotionOrdersByCondition(record);
    }

    /**
     * 根据条件查询
     *
     * @param orderId 订单id
     * @return
     */
    public List<MobileOrderProduct> selectByOrderId(Long orderId) {
        // Uses the selectByOrderId statement, which is a different mapper query from the one
        // behind getMobileOrderProducts even though both take an order id.
        return mobileOrderProductMapperExt.selectByOrderId(orderId);
    }

    /**
     * 根据条件批量查询
     * @param orderIdList
     * @return
     */
    public List<MobileOrderProduct> selectByOrderIdList(List<Long> orderIdList){
        // Batch form of selectByOrderId: all order ids go to the mapper in one call instead of one
        // query per order.
        return mobileOrderProductMapperExt.selectByOrderIdList(orderIdList);
    }

    /**
     * 获取订单总销量统计
     *
     * @param saleType 销售类型
     * @return
     */
    public MobileOrderProductExt getOrderTotalSalesStatistics(String saleType) {
        return mobileOrderProductMapperExt.selectOrderTotalSalesStatisticsBySaleType(saleType);
    }

    /**
     * 获取多场活动实际销量列表
     * <p>根据活动id获取单个活动实际销量时，请求参数取自：{@link #getActivityOrderSalesStatistics(String, String, Date, Date)} }</p>
     * <p>根据活动id数组获取多个活动实际销量时，请求参数取自该方法</p>
     * @param activityIds 活动id数组
     * @param saleType 销售渠道
     * @return
     */
    public List<MobileOrderProductExt> getActivityOrderSalesStatisticsList(String[] activityIds, String saleType) {
        // The activityIds array goes to the mapper as-is with saleType; unlike the single-activity
        // method below, no order time range is passed.
        return mobileOrderProductMapperExt.getActivityOrderSalesStatisticsList(activityIds, saleType);
    }

    /**
     * 获取单场活动实际销量
     * <p>必传参数：活动id、销售渠道、订单开始时间、订单结束时间</p>
     * @param activityId 活动id
     * @param saleType 销售渠道
     * @param orderStartTime 订单开始时间
     * @param orderEndTime 订单结束时间
     * @return
     */
    public MobileOrderProductExt getActivityOrderSalesStatistics(String activityId, String saleType, Date orderStartTime, Date orderEndTime) {
        return mobileOrderProductMapperExt.getActivityOrderSalesStatistics(activityId, saleType, orderStartTime, orderEndTime);
    }
}
