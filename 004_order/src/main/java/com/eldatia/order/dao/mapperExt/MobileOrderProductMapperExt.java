/*
 * Declares MyBatis mapper statements over order product rows. They cover cancellation, storage and
 * shipping updates, stock-use and presale lookups, product lists by order, a batch insert, and
 * sales statistics by sale type or activity. Methods returning one MobileOrderProduct follow
 * selectOne rules: no row gives null, and several rows throw. List methods return an empty list
 * when nothing matches, and int-returning writes report affected rows.
 */
package com.eldatia.order.dao.mapperExt;

import com.eldatia.order.api.module.bo.response.StockUseDetailBO;
import com.eldatia.order.dao.entity.MobileOrder;
import com.eldatia.order.dao.entity.MobileOrderProduct;
import com.eldatia.order.dao.entityExt.GrouponProductActivityStatus;
import com.eldatia.order.dao.entityExt.MobileOrderProductExt;
import com.eldatia.order.helper.bo.MobileOrderProgerssDetailMqVo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * (MobileOrderProduct)表数据库访问层
 */
public interface MobileOrderProductMapperExt {

    /**
     * productRecId is bound as recId, together with a free-text remark. The int is the number of
     * product rows updated.
     */
    int updateCancelByRecId(@Param("recId") String productRecId, @Param("remark") String remark);

    /**
     * 更新商品订单表ware验证用的
     *
     * @param record
     * @param orderCodes
     * @return
     */
    @Deprecated
    int updateProductStorageInfo(@Param("record") MobileOrderProgerssDetailMqVo record, @Param("recordIdList") List<String> orderCodes, @Param("newOrderId") Long newOrderId);

    /**
     * Stock-use rows are selected by both storageId and skuId. An empty list means none matched.
     */
    List<StockUseDetailBO> queryStockUseBySku(@Param("storageId") String storageId, @Param("skuId") String skuId);

    /**
     * 更新订单的shopName和shopLogo
     *
     * @param shopId
     * @param shopName
     * @return
     */
    Integer updateOrderShopInfo(@Param("shopId") String shopId, @Param("shopName") String shopName, @Param("orderIdList") List<Long> orderIdList);

    /**
     *  查询预售订单
     * @param promotionId
     * @param skuId
     * @return
     */
    List<MobileOrder> queryPreOrder(@Param("promotionId") String promotionId, @Param("skuId") String skuId);

    /**
     * One storageId and storageName are applied to every id in recordIdList. Returns affected
     * rows.
     */
    int updateBatchStorageInfo(@Param("recordIdList") List<String> recordIdList, @Param("storageId") String storageId,
                               @Param("storageName") String storageName);

    /**
     * Lists every product row matched for orderId, or an empty list when there are none.
     */
    List<MobileOrderProduct> getMobileOrderProducts(@Param("orderId") Long orderId);

    /**
     * Narrows getMobileOrderProducts by a productType string passed alongside the order id.
     */
    List<MobileOrderProduct> getMobileOrderProductsByOrderIdAndType(@Param("orderId") Long orderId, @Param("productType") String productType);

    /**
     * Single-row lookup by order and sku: null when absent, and TooManyResultsException if the
     * pair matches more than one row.
     */
    MobileOrderProduct getOrderProduct(@Param("orderId") Long orderId, @Param("skuId") String skuId);

    /**
     * Unannotated List parameter, so MyBatis exposes it to the statement as list (and collection).
     * Its elements are BigDecimal ids, not Long.
     */
    List<MobileOrderProduct> getOrderProductsByOrderIds(List<BigDecimal> mainOrderId);

    /**
     * The whole list reaches one statement as productList. The int counts inserted rows.
     */
    int insertBatch(@Param("productList") List<MobileOrderProduct> mobileOrderProductList);

    /**
     * 获取营销活动订单
     *
     * @param mobileOrderProductExt
     * @return
     */
    List<MobileOrderProduct> selectPromotionOrdersByCondition(MobileOrderProductExt mobileOrderProductExt);

    /**
     * 获取拆分订单
     *
     * @param orderId
     * @return
     */
    List<MobileOrderProduct> selectByOrderId(Long orderId);

    /**
     * 根据条件统计原始订单下的货品总数量和订单总数 关闭的订单不计算在内
     *
     * @param mobileOrderProduct
     * @return
     */
    MobileOrderProductExt selectOrderCountAndSkuQTYByConditon(MobileOrderProduct mobileOrderProduct);

    /**
     * 添加物流信息时同步更新商品订单物流信息
     *
     * @param mobileOrder
     * @return
     */
    int updateWriteLogistics(MobileOrder mobileOrder);

    /**
     * 更新商品订单状态，为导入仓库成功做准备
     *
     * @param orderId
     * @return
     */
    int updateResetWarehouse(@Param("orderId") Long orderId);

    /**
     * Same single-row rules as getOrderProduct, but matched on skuCode instead of skuId.
     */
    MobileOrderProduct getOrderProductBySkuCode(@Param("orderId") Long orderId, @Param("skuCode") String skuCode);

    /**
     * orderId is a primitive long, so passing a null Long fails with a NullPointerException on
     * unboxing before any SQL runs. The product is matched by skuCode rather than skuId.
     */
    int updateShipBySkuCode(@Param("orderId") long orderId, @Param("skuCode") String skuCode, @Param("storageId") String storageId,
                            @Param("storageName") String storageName, @Param("address") String address, @Param("thirdOrder") String thirdOrder,
                            @Param("contacts") String contacts, @Param("tel") String tel, @Param("departId") String departId, @Param("departName") String departName);

    /**
     * Writes storage, address, contact, third-party order and department values for the product
     * selected by orderId and skuId. Returns affected rows, and its primitive long has the same
     * unboxing rule.
     */
    int updateShip(@Param("orderId") long orderId, @Param("skuId") String skuId, @Param("storageId") String storageId,
                   @Param("storageName") String storageName, @Param("address") String address, @Param("thirdOrder") String thirdOrder,
                   @Param("contacts") String contacts, @Param("tel") String tel, @Param("departId") String departId, @Param("departName") String departName);

    /**
     * 通过orderid 和 productId查询
     * @param mainOrderId
     * @param activityProductId
     * @return
     */
    List<MobileOrderProduct> selectByOrderIdAndProductId(@Param("orderId") Long mainOrderId, @Param("productId") String activityProductId);

    /**
     * 通过原始订单id查询子订单列表
     * @param originalOrderId
     * @return
     */
    List<MobileOrderProduct> selectByOrderIdList(@Param("orderIdList") List<Long> originalOrderId);

    /**
     * 根据条件统计原始订单下的货品总数量和订单总数 关闭的订单不计算在内
     * @param mobileOrderProductExt
     * @return
     */
    MobileOrderProductExt selectOrderCountAndSkuQTYByConditon(MobileOrderProductExt mobileOrderProductExt);

    /**
     *查询当前销售类型的订单的营业总额（过滤已关闭订单）
     * @param saleType
     * @return
     */
    MobileOrderProductExt selectOrderTotalSalesStatisticsBySaleType(String saleType);

    /**
     *查询当前销售类型和活动的开始结束时间的订单的营业额（活动只查转库存成功的订单）
     * @param activityIds
     * @param saleType
     * @return
     */
    List<MobileOrderProductExt> getActivityOrderSalesStatisticsList(@Param("activityIds")String[] activityIds, @Param("saleType")String saleType);

    /**
     * 查询当前销售类型和活动的开始结束时间的订单的营业额（过滤已关闭订单）
     * @param activityId
     * @param saleType
     * @return
     */
    MobileOrderProductExt getActivityOrderSalesStatistics(@Param("activityId") String activityId, @Param("saleType")String saleType,
                                                          @Param("orderStartDate")Date orderStartDate, @Param("orderEndDate")Date orderEndDate);

    /**
     * 根据订单id获取所有商品信息, 并对商品订单的拼团情况获取
     * @param orderIds
     * @return
     */
    List<GrouponProductActivityStatus> grouponOrderProductStatus(@Param("orderIds") List<Long> orderIds);
}
