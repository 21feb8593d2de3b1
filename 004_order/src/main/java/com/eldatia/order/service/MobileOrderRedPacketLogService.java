/*
 * Records red-packet log rows for orders and answers amount queries about them. It returns a
 * single order's amount, whether real red-packet logs exist for an order code, a total for a list
 * of shop ids, and per-order amounts for a list of order codes. Every method goes straight to one
 * of two injected mappers. The list methods add handling for empty input and null results.
 */
package com.eldatia.order.service;

import com.eldatia.order.dao.entity.MobileOrderRedPacketLog;
import com.eldatia.order.dao.mapper.MobileOrderRedPacketLogMapper;
import com.eldatia.order.dao.mapperExt.MobileOrderRedPacketLogMapperExt;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.jetbrains.annotations.NotNull;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MobileOrderRedPacketLogService {

    @Autowired
    private MobileOrderRedPacketLogMapper mobileOrderRedPacketLogMapper;

    @Autowired
    private MobileOrderRedPacketLogMapperExt mobileOrderRedPacketLogMapperExt;

    /**
     * 新增
     *
     * @param log
     * @return
     */
    public int insert(MobileOrderRedPacketLog log) {
        return mobileOrderRedPacketLogMapper.insert(log);
    }

    /**
     * 根据orderCode获取活动金额
     *
     * @param orderCode
     * @return
     */
    public BigDecimal queryRedPacketMoneyByOrderCode(Long orderCode) {
        // Returns the mapper's value as is, with no zero default, unlike the list-based methods
        // below.
        return mobileOrderRedPacketLogMapperExt.queryRedPacketMoneyByOrderCode(orderCode);
    }

    /**
     * 判断是否存在真实红包日志
     *
     * @param orderCode 订单码
     * @return true:存在 false:不存在
     */
    public boolean checkRedPacketExistsOrderCode(@NotNull String orderCode) {
        // Existence is tested by fetching the real red-packet list and checking that it is
        // non-empty, so a code with no such rows gives false.
        return !mobileOrderRedPacketLogMapperExt.queryRealRedPacketListByOrderCode(orderCode).isEmpty();
    }

    /**
     * 根据shopId列表获取活动金额
     *
     * @param shopIdList
     * @return
     */
    @NotNull
    BigDecimal queryRedPacketByOrderCodeList(List<String> shopIdList) {
        // Package-private, so only classes in this package can call it; a null or empty list
        // returns zero without a query.
        if (shopIdList == null || shopIdList.isEmpty()) {
            return BigDecimal.ZERO;
        }
        // A null total from the mapper becomes zero.
        return Optional.ofNullable(mobileOrderRedPacketLogMapperExt.queryRedPacketByShopIdList(shopIdList)).orElse(BigDecimal.ZERO);
    }

    /**
     * 根据orderCode列表获取各订单活动金额
     *
     * @param orderCodeList
     * @return
     */
    Map<String, BigDecimal> queryRedPacketMoneyByOrderCodeList(List<Long> orderCodeList) {
        if (orderCodeList == null || orderCodeList.isEmpty()) {
            // Empty input returns the immutable empty map; filled results below are a HashMap.
            return Collections.emptyMap();
        }
        Map<String, BigDecimal> res = new HashMap<>();
        List<Map<String, Object>> resList = mobileOrderRedPacketLogMapperExt.queryRedPacketMoneyByOrderCodeList(orderCodeList);
        for (Map<String, Object> r : resList) {
            // Keys are the stringified orderCode column, so order code 1001 is looked up as
            // "1001"; a later row with the same code overwrites the earlier amount.
            res.put(r.get("orderCode").toString(), (BigDecimal) r.get("amount"));
        }
        return res;
    }
}
