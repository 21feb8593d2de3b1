/*
 * Declares MyBatis queries over order red-packet log rows, looked up by user, order code or order
 * id. It also sums red-packet amounts per order code, per code list and per shop list.
 */
package com.eldatia.order.dao.mapperExt;

import com.eldatia.order.dao.entity.MobileOrderRedPacketLog;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * (MobileOrderRedPacketLog)表数据库访问层
 */
public interface MobileOrderRedPacketLogMapperExt {
    /**
     * 根据用户userId查询
     * @param userId
     * @return
     */
    List<MobileOrderRedPacketLog> queryOrderRedPacketByUserId(@Param("userId") String userId);

    /**
     * 根据订单orderCode查询
     * @param orderCode
     * @return
     */
    List<MobileOrderRedPacketLog> queryRealRedPacketByOrderCode(@Param("orderCode") String orderCode, @Param("type") int type);

    /**
     * 获取指定真实订单使用的所有红包记录
     * @param orderCode
     * @return
     */
    List<MobileOrderRedPacketLog> queryRealRedPacketListByOrderCode(@Param("orderCode") String orderCode);

    /**
     * 根据订单orderId查询
     * @param orderId
     * @return
     */

    List<MobileOrderRedPacketLog> queryRedPacketByOrderId(@Param("orderCode") String orderId);

    /**
     * Each returned Map is one result row keyed by column label, so a call over several codes
     * yields one map per produced row.
     */
    List<Map<String, Object>> queryRedPacketMoneyByOrderCodeList(@Param("orderCodeList") List<Long> orderCodeList);

    /**
     * Boxed BigDecimal for a single Long order code, null when no row comes back.
     */
    BigDecimal queryRedPacketMoneyByOrderCode(@Param("orderCode") Long orderCode);

    /**
     * Shop ids are bound as shopIdList and a single BigDecimal is returned, null if there is no
     * row.
     */
    BigDecimal queryRedPacketByShopIdList(@Param("shopIdList")List<String> shopIdList);
}
