/*
 * Persists an audit row for each stock-service call so an order's stock requests can be traced
 * later. A MonitorStockRequestLog gets a fresh UUID, the order id, request body, request time,
 * type and URI, plus a response time taken at save. The mapper then inserts it, and any exception
 * is logged and swallowed so it does not reach the caller.
 */
package com.eldatia.order.service;

import com.eldatia.cloud.common.logger.Logger;
import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.cloud.common.utils.common.UUIDUtil;
import com.eldatia.cloud.common.utils.json.JsonUtil;
import com.eldatia.cloud.stock.api.module.response.StockUpdateTransactionRspVo;
import com.eldatia.order.dao.entity.MonitorStockRequestLog;
import com.eldatia.order.dao.mapper.MonitorStockRequestLogMapper;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MonitorLogService {

    private Logger log = Logger.getLogger(this.getClass());

    @Autowired
    private MonitorStockRequestLogMapper monitorStockRequestLogMapper;

    public void saveMonitorStockRequestLog(Long orderId , String reqParam , Date reqDate , Integer reqType, String reqUrl, JsonResult<StockUpdateTransactionRspVo> result){
        try {
            MonitorStockRequestLog monitorStockRequestLog = new MonitorStockRequestLog();
            monitorStockRequestLog.setId(UUIDUtil.generateUUID());
            monitorStockRequestLog.setOrderId(orderId);
            monitorStockRequestLog.setContent(reqParam);
            monitorStockRequestLog.setReqTime(reqDate);
            monitorStockRequestLog.setReqType(reqType);
            monitorStockRequestLog.setReqUri(reqUrl);
            // Response time is the moment of saving, so callers should invoke this after the
            // remote call returns; reqDate marks the start.
            monitorStockRequestLog.setRespTime(new Date());
            // A null result still saves a row, just without response content or transaction id.
            if(result != null) {
                monitorStockRequestLog.setRespContent(JsonUtil.toJson(result));
                if(result.getData() != null) {
                    monitorStockRequestLog.setTransationId(result.getData().getTransactionId());
                }
            }
            // i is the row count reported by the mapper.
            int i = monitorStockRequestLogMapper.insert(monitorStockRequestLog);
            log.info("保存调用微服务日志，result = {}", i);
        }catch (Exception e){
            log.error("保存调用日志出错！", e);
        }
    }
}
