/*
 * Declares one query that takes an OrderSubmitLogReq filter and returns the matching order submit
 * log rows as a list.
 */
package com.eldatia.order.dao.mapperExt;

import com.eldatia.order.api.module.request.OrderSubmitLogReq;
import com.eldatia.order.dao.entity.OrderSubmitLog;

import java.util.List;

public interface OrderSubmitLogMapperExt {
    /**
     * 查询订单提交信息
     * @param req
     * @return
     */
    List<OrderSubmitLog> query(OrderSubmitLogReq req);
}
