/*
 * Declares MyBatis mapper statements over orders. They cover shop and buyer counts, paid-amount
 * sums by order code or pay number, status transitions, time-window lookups, groupon activity
 * queries, batch inserts and updates, and shop order reports. Single-object methods follow MyBatis
 * selectOne rules: no row gives null, and several rows throw. List methods return an empty list
 * when nothing matches, and the int-returning writes report affected rows. Paging comes in three
 * forms: RowBounds arguments, explicit offset and pageSize values, and PageHelper Page results.
 */
package com.eldatia.order.dao.mapperExt;

import com.github.pagehelper.Page;
import com.eldatia.order.api.module.bo.request.GrouponSettlementDetailQuery;
import com.eldatia.order.dao.entity.MobileOrder;
import com.eldatia.order.dao.entity.QueryShopOrdersEntity;
import com.eldatia.order.dao.entityExt.GrouponOrderActivityInfoBO;
import com.eldatia.order.dao.entityExt.GrouponOrderPayFinishedBO;
import com.eldatia.order.dao.entityExt.GrouponOrderRecordsBO;
import com.eldatia.order.dao.entityExt.GrouponSettlementOrderDetail;
import com.eldatia.order.dao.entityExt.GrouponSettlementOrderStatistics;
import com.eldatia.order.dao.entityExt.MallOrderParam;
import com.eldatia.order.dao.entityExt.MobileOrderAndLogoBo;
import com.eldatia.order.dao.entityExt.OrderNumCount;
import com.eldatia.order.dao.entityExt.StatisticExternalOrderBo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.session.RowBounds;

/**
 * (MobileOrder)表插入数据库访问层
 */
public interface MobileOrderMapperExt {


    /**
     * Primitive int result: if the statement yields no value, MyBatis throws a BindingException
     * instead of returning 0.
     */
    int countShopOrderNum(@Param("shopId") String shopId);
    /**
     * 查询店铺购买用户总数
     *
     * @param shopId
     * @return
     */
    int countShopBuyerAccountNum(@Param("shopId") String shopId);

    /**
     * 获取未分配自配送员的订单
     *
     * @return
     */
    List<MobileOrder> getNotDispatchSelfOrder();

    /**
     * 根据订单编号汇总实际支付金额
     *
     * @param orderCode
     * @return
     */
    BigDecimal countThirdPayAmountByOrderCode(@Param("orderCode") Long orderCode);

    /**
     * Counterpart of countThirdPayAmountByOrderCode keyed by payNo. The BigDecimal is null when
     * the statement produces no value.
     */
    BigDecimal countThirdPayAmountByPayNo(@Param("payNo") String payNo);

    /**
     * 查询已完成，还未评价的订单，在真实订单完成的n分钟再查询,用于自动评价的订单查询
     *
     * @param minute
     * @return
     */
    List<MobileOrder> getByFinishAndNoEvaluate(@Param("minute") int minute);

    /**
     * 修改状态成订单已关闭状态（自动关闭用）
     *
     * @param orderId
     * @return
     */
    int updateOrderToAutoClose(@Param("orderId") Long orderId);

    /**
     * 查询已过期未付款的订单
     *
     * @param minute
     * @return
     */
    List<Long> selectExpireNotPayOrder(@Param("minute") int minute);

    /**
     * deliverTime is a cutoff Date computed by the caller and passed as is. An empty list comes
     * back when no order matches.
     */
    List<MobileOrder> getUnReceiveOrder(@Param("deliverTime") Date deliverTime);

    /**
     * 查询老于一定时间,且还未产生订单收益的订单id组
     *
     * @param startDate
     * @return
     */
    List<Long> queryNotEarningOrderId(@Param("startDate") String startDate);

    /**
     * Takes no parameters, so its result depends only on table contents at call time.
     */
    List<Long> queryWarehouseOrderId();

    /**
     * 判断上级白名单用户为腾讯自营
     *
     * @param shopId
     * @return
     */
    String isWhiteOwnerShop(@Param("shopId") String shopId);

    /**
     * 查询订单状态
     *
     * @param orderId
     * @return
     */
    Integer queryOrderStatus(@Param("orderId") Long orderId);

    /**
     * 更新订单的shopName和shopLogo
     *
     * @param shopId
     * @param shopName
     * @return
     */
    Integer updateOrderShopInfo(@Param("shopId") String shopId, @Param("shopName") String shopName, @Param("orderIdList") List<Long> orderIdList);

    /**
     * 查询订单在不同订单状态的数量
     *
     * @param userId
     * @return
     */
    List<OrderNumCount> queryOrderNumCount(@Param("userId") String userId, @Param("clientType") String clientType);

    /**
     * 查询商城订单信息列表
     *
     * @param mallOrderParam
     * @return
     */
    List<MobileOrder> selectAllOrderList(MallOrderParam mallOrderParam);

    /**
     * 查询相同支付账号使用的次数
     *
     * @param payAccount
     * @return
     */
    Integer queryOrderPayAccountUseNum(@Param("payAccount") String payAccount);

    /**
     * 根据用户标识获取用户最新的有效的真实订单
     *
     * @param userId
     * @return
     */
    Long queryFirstFinishOrderCode(@Param("userId") String userId);

    /**
     * 判断是否是新用户
     *
     * @param orderCode 订单编码
     * @return 结果
     */
    Integer orderCountByOrderCode(@Param("orderCode") Long orderCode);

    /**
     * 判断是否有未支付未取消的订单
     *
     * @param orderCode 订单编码
     * @return 未支付订单个数
     */
    Integer orderNotPayAndCancel(@Param("orderCode") Long orderCode);

    /**
     * Boxed BigDecimal for one order code. It is null when no row comes back, so callers must
     * guard before arithmetic.
     */
    BigDecimal countOrderProductAmountByOrderCode(@Param("orderCode") Long orderCode);

    /**
     * Both filters are boxed Longs, so either may be null. Which combination matches is decided by
     * the mapped statement.
     */
    List<MobileOrder> orderListByOrderCodeOrOrderId(@Param("orderCode") Long orderCode, @Param("orderId") Long orderId);

    /**
     * Returns every matching row for the order code as a list, empty when none match.
     */
    List<MobileOrder> selectOrderListByOrderCode(@Param("orderCode") Long orderCode);

    /**
     * The id list is bound as orderIdList and one caller-supplied timestamp as nowTime, so the
     * whole batch shares a single time value. The int counts updated rows.
     */
    int updateBatchOrderStatusToPayFinish(@Param("orderIdList") List<Long> orderIdList, @Param("nowTime") Date now);

    /**
     * Same bindings as updateBatchOrderStatusToPayFinish (orderIdList, nowTime). The int is the
     * number of rows updated.
     */
    int updateBatchOrderStatusToFinish(@Param("orderIdList") List<Long> orderIdList, @Param("nowTime") Date now);

    /**
     * Sends the whole list to one statement as mobileOrderList. The return value counts affected
     * rows.
     */
    int addBatchOrder(@Param("mobileOrderList") List<MobileOrder> mobileOrderList);

    /**
     * 批量获取h2h订单订单
     *
     * @param mobileOrder
     * @return
     */
    List<MobileOrder> selectH2HOrders(MallOrderParam mobileOrder, RowBounds rowBounds);

    /**
     * 批量获取商城订单订单
     *
     * @param mobileOrder
     * @return
     */
    List<MobileOrder> selectMobileOrderList(MallOrderParam mobileOrder, RowBounds rowBounds);


    /**
     * 拉去制定状态的订单
     *
     * @param status
     * @return
     */
    List<MobileOrder> selectOrdersByStatus(@Param("orderStatus") Integer status);

    /**
     * 根据新增 买家用户ID和订单状态获取 订单数量 
     * @param buyerId
     * @param orderStatus
     * @return
     */
    int getOrderNumByBuyerIdAndStatus(@Param("buyerId") String buyerId, @Param("orderStatus") int orderStatus);

    /**
     * 根据订单id查询订单编号orderCode
     *
     * @param id
     * @return
     */
    String queryOrderCodeByID(@Param("orderId") Long id);

    /**
     * 更新普通订单为待发货
     *
     * @param orderId
     * @return
     */
    int updateOrderToDeliver(@Param("orderId") Long orderId, @Param("orderStatus") int orderStatus);

    /**
     * 发票上传
     *
     * @param orderId
     * @param invoiceSendDate
     * @param invoiceSender
     * @param invoiceLogisticsNo
     * @param invoiceLogisticsCode
     * @return
     */
    int updateInvoice(@Param("orderId") Long orderId, @Param("invoiceSendDate") Date invoiceSendDate,
                      @Param("invoiceSender") String invoiceSender, @Param("invoiceLogisticsNo") String invoiceLogisticsNo,
                      @Param("invoiceLogisticsCode") String invoiceLogisticsCode);

    /**
     * 批量获取订单订单
     *
     * @param orderId
     * @return
     */
    List<MobileOrder> selectOrderlList(Long orderId);

    /**
     * 根据id批量获取订单
     *
     * @param ids
     * @return
     */
    List<MobileOrder> getOrderListBatch(@Param("orderIdList") List<Long> ids);

    /**
     * 根据取货码和店铺id获取待提货状态的订单
     *
     * @param drawCode
     * @param shopId
     * @return
     */
    List<MobileOrder> selectOrderlByDrawCode(@Param("drawCode") String drawCode, @Param("shopId") String shopId);

    /**
     * 根据取货码和店铺id获取待提货订单数
     *
     * @param drawCode
     * @param shopId
     * @return
     */
    int getOrderNumByDrawCode(@Param("drawCode") String drawCode, @Param("shopId") String shopId);

    /**
     * 获取买家的订单数
     * @param userId
     * @return
     */
    int getOrderNumByBuyerId(@Param("buyerId") String userId);

    /**
     * 统计某店铺下的销售总额
     *
     * @param shopId
     * @return
     */
    BigDecimal calcTotalSale(String shopId);

    //更新收益统计之前的订单信息时，请求导入仓库，成功时把orderEarningDisabled置为0
    int updateResetWarehouse(@Param("orderId") Long orderId);

    /**
     * Parameterless id query that returns an empty list when no rows match.
     */
    List<Long> getTestOrderIds();

    /**
     * Paging is explicit here: with pageSize 50, page 3 is requested with offset 100. startPoint
     * and endPoint are strings, so their format must match what the statement compares against.
     */
    List<Long> getOrderIdsByTime(@Param("startPoint") String startPoint, @Param("endPoint") String endPoint,
                                 @Param("offset") Integer offset, @Param("pageSize") Integer pageSize);

    /**
     * Takes the same startPoint and endPoint as getOrderIdsByTime, so callers can derive a page
     * count: 230 rows at pageSize 50 give 5 pages. The boxed result is null if no row comes back.
     */
    Integer getCountByTime(@Param("startPoint") String startPoint, @Param("endPoint") String endPoint);

    /**
     * Two lists, orderStatusList of Integer and activityStatusList of String, travel with the
     * activity and shop ids. All four reach the statement under these names.
     */
    List<Long> getOrderIdByActivityId(@Param("activityId") String activityId, @Param("shopId") String shopId, @Param("orderStatusList") List<Integer> orderStatusList, @Param("activityStatusList") List<String> activityStatusList);

    /**
     * Boxed Integer, so a statement yielding no row gives null rather than zero.
     */
    Integer getGrouponPieces(@Param("activityId") String activityId, @Param("productId") String productId);

    /**
     * Adds userId to the activityId and productId pair of getGrouponPieces. The boxed result may
     * be null.
     */
    Integer getActivityBoughtNum(@Param("activityId") String activityId, @Param("productId") String productId, @Param("userId") String userId);

    /**
     * Same activityId and productId pair as getGrouponPieces. The boxed Integer can be null.
     */
    Integer getGrouponBuyers(@Param("activityId") String activityId, @Param("productId") String productId);

    /**
     * 获取拼团代理店铺的代理销售商品种类数
     *
     * @param activityId
     * @param agentShopId
     * @return
     */
    Integer getGrouponSalesProducts(@Param("activityId") String activityId, @Param("agentShopId") String agentShopId);

    Page<MobileOrder> getShopGrouponOrders(Map<String, Object> params);

    /**
     * A single unannotated String parameter, so the statement can reference it under any
     * placeholder name.
     */
    List<String> getBuyerByActivityId(String activityId);

    //获取某个店铺的运营中的拼团活动信息
    List<GrouponOrderActivityInfoBO> getGrouponActivityInfo(@Param("shopId")String shopId);

    //分页查询拼团结算中的订单信息
    List<GrouponSettlementOrderDetail> selectGrouponSettlementOrderDetail(GrouponSettlementDetailQuery vo);

    //获取拼团结算统计信息
    @Deprecated
    GrouponSettlementOrderStatistics selectGrouponSettlementOrderStatistics(GrouponSettlementDetailQuery vo);

    //根据活动id，获取活动的拼团记录
    List<GrouponOrderRecordsBO> getGrouponOrderRecords(@Param("activityId") String activityId);

    /**
     * 获取买家已支付的订单数
     *
     * @param userId
     * @param clientType
     * @return
     */
    int getGrouponOrderNumByBuyerId(@Param("buyerId") String userId, @Param("clientType") String clientType);

    /**
     * 查询用户拼团所有待付款，客户已取消，拼团失败订单，根据订单生成时间降序
     */
    List<MobileOrder> getGrouponOrders(@Param("buyerId") String userId,@Param("clientType") String clientType);

    /**
     * Order codes are bound as orderCodeList. The returned ids are not tied position by position
     * to the input by anything in this signature.
     */
    List<Long> getOrderIdByOrderCode(@Param("orderCodeList") List<Long> orderCodeList);

    /**
     * Parameterless. Each result row is mapped into a GrouponOrderPayFinishedBO.
     */
    List<GrouponOrderPayFinishedBO> getPayFinishedGrouponOrder();

    //返回结果不为null，则表示有未付款的且是有效的新用户订单
    Long hasUnPaidNewUserOrder(@Param("userId") String userId);

    /**
     * Boxed Long result: null when the statement returns no row, which callers can test directly.
     */
    Long isNewUserForFreeTake(@Param("userId") String userId);

    /**
     * One result row becomes a Map keyed by column label. The param Map keys serve as placeholder
     * names.
     */
    Map<String, BigDecimal> queryShopOrdersTotalAmount(Map<String, Object> param);

    /**
     * Same input map shape as queryShopOrdersTotalAmount. The result is again one row keyed by
     * column label, or null if there is no row.
     */
    Map<String, BigDecimal> queryShopOrdersFilterAmount(Map<String, Object> param);

    /**
     * PageHelper Page result whose totals are filled only if a page was started on the calling
     * thread beforehand. The param keys feed the statement.
     */
    Page<QueryShopOrdersEntity> queryShopOrders(Map<String, Object> param);

    /**
     * Boxed Integer taken from the same kind of param map. It is null if the statement yields no
     * row.
     */
    Integer queryShopOrdersPayAccountCount(Map<String, Object> param);

    /**
     * Same param-map input and boxed Integer result as queryShopOrdersPayAccountCount.
     */
    Integer queryShopOrdersPhoneCount(Map<String, Object> param);

    /**
     * 根据店铺id查询待付款的订单数量
     * @param shopId
     * @return
     */
    Integer queryUnPayOrderCount(@Param("shopId") String shopId);

    /**
     * 查询某个用户在某个时间点之后的某种支付方式的实付金额之和
     * @param userId
     * @param greaterThanDate
     * @param payMethod
     * @return
     */
    BigDecimal queryUserPayment(@Param("userId") String userId, @Param("greaterThanDate") Date greaterThanDate,
                                @Param("payMethod")int payMethod);

    /**
     * One row is mapped into StatisticExternalOrderBo. No row gives null, and more than one raises
     * TooManyResultsException.
     */
    StatisticExternalOrderBo queryOrderStatistic(@Param("shopId") String shopId);

    /**
     * 查询用户近期使用充值订单
     * @param userId
     * @return
     */
    List<MobileOrder> queryRechargeOrderByUserId(@Param("userId") String userId);
    
    /**
     * Unannotated Map parameter, so its keys are the placeholder names. Each result row becomes a
     * MobileOrderAndLogoBo.
     */
    List<MobileOrderAndLogoBo> queryRechargeOrderList(Map<String,Object> params);
    
}
