/*
 * Reads and writes order red-packet log rows through two mappers. It turns query results into
 * values callers can use directly: zero instead of a null amount, and a map from order code to
 * amount instead of raw rows. Calls are independent and share only the injected mappers.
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
public class MobileOrderRedPacketLogDao {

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
     * 根据shopId列表获取活动金额
     *
     * @param shopIdList
     * @return
     */
    @NotNull
    public BigDecimal queryRedPacketByOrderCodeList(List<String> shopIdList) {
        // A null or empty list never reaches the mapper and yields zero.
        if (shopIdList == null || shopIdList.isEmpty()) {
            return BigDecimal.ZERO;
        }
        // Optional turns a null sum from the mapper into zero, which keeps the @NotNull promise.
        return Optional.ofNullable(mobileOrderRedPacketLogMapperExt.queryRedPacketByShopIdList(shopIdList)).orElse(BigDecimal.ZERO);
    }

    /**
     * 根据orderCode列表获取各订单活动金额
     *
     * @param orderCodeList
     * @return
     */
    public Map<String, BigDecimal> queryRedPacketMoneyByOrderCodeList(List<Long> orderCodeList) {
        if (orderCodeList == null || orderCodeList.isEmpty()) {
            // Collections.emptyMap is immutable, while filled results are a mutable HashMap, so
            // callers should not add to the returned map.
            return Collections.emptyMap();
        }
        Map<String, BigDecimal> res = new HashMap<>();
        List<Map<String, Object>> resList = mobileOrderRedPacketLogMapperExt.queryRedPacketMoneyByOrderCodeList(orderCodeList);
        for (Map<String, Object> r : resList) {
            // Each row's orderCode is stringified for the key and its amount cast to BigDecimal.
            // Code 1001 becomes key "1001", a repeated code keeps the last row's amount, and a row
            // without orderCode throws NullPointerException.
            res.put(r.get("orderCode").toString(), (BigDecimal) r.get("amount"));
        }
        return res;
    }
}
