/*
 * Declares MyBatis mapper statements over earning-detail rows. They cover paged and summed
 * distribution earnings for a superior and subordinate user pair, lookups by age in minutes, by
 * year and month, and by order and user, a supply-earning count, and groupon settlement summaries.
 * Each method binds by its qualified name to a mapped statement. Annotated parameters become the
 * placeholder names that statement reads, while the two Map-taking methods expose the map keys
 * directly.
 */
package com.eldatia.order.dao.mapperExt;

import com.eldatia.order.dao.entity.MobileOrderEarningDetail;
import com.eldatia.order.dao.entityExt.GrouponSettlementsBO;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.session.RowBounds;

/**
 * (MobileOrderEarningDetail)表数据库访问层
 */
public interface MobileOrderEarningDetailMapperExt {
    /**
     * RowBounds is not a named parameter. MyBatis applies its offset and limit to the result, so
     * new RowBounds(20, 10) returns rows 21 to 30 of the filtered list.
     */
    List<MobileOrderEarningDetail> queryDistributionEarningList(@Param("superUserId") String superUserId, @Param("subordinateUserId") String subordinateUserId,
                                                                RowBounds rowBounds);
    /**
     * Boxed BigDecimal result, so a select that yields no row gives the caller null rather than
     * zero.
     */
    BigDecimal queryDistributionEarning(@Param("superUserId") String superUserId, @Param("subordinateUserId")
            String subordinateUserId, @Param("earningStatus") String earningStatus);
    /**
     * 查询n分钟之前的创建的等待提现记录
     *
     * @param minute
     * @return
     */
    List<MobileOrderEarningDetail> queryWaitCountTakeMoneyList(@Param("minute") int minute);
    /**
     * 根据给定的年和月份查询当前月的数据
     *
     * @param userId
     * @param year
     * @param month
     * @return
     */
    List<MobileOrderEarningDetail> selectByYearAndMonth(@Param("userId") String userId, @Param("year") String year, @Param("month") String
            month);

    /**
     * 查询订单的发货方是否已经产生收益记录（供货收益）根据userId（发货方）统计
     * @param orderId
     * @param userId
     * @param skuId
     * @return
     */
    int selectCountSupplyEarning(@Param("orderId") Long orderId, @Param("userId") String userId, @Param("skuId") String skuId);

    /**
     * MyBatis returns an empty list rather than null when no row matches the order and user pair.
     */
    List<MobileOrderEarningDetail> queryEarningByOrderIdAndUserId(@Param("orderId") Long orderId, @Param("userId") String userId);

    /**
     * 根据订单id列表获取拼团订单结算金额明细
     * @param param
     * @return
     */
    List<GrouponSettlementsBO> getGrouponOrderEarning(Map<String,Object> param);

    /**
     * 根据订单id列表获取拼团订单结算订单信息
     * @param param
     * @return
     */
    List<GrouponSettlementsBO> getGrouponOrderSales(Map<String, Object> param);

}
