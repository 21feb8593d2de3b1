/*
 * Wraps the stock service client for the order module: stock queries, pre-locking stock through
 * update transactions, and committing those transactions. Queries run as Hystrix commands, and any
 * failure or non-success reply becomes a fallback list: zero counts plus an alert email for V1 to
 * V3, or an empty list for V4. updateTransaction records each successful transaction id in a
 * per-thread list. A later commit() on the same thread commits all of those ids and then clears
 * the list, so the two calls must run on one thread in that order.
 */
package com.eldatia.order.service;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Lists;
import com.netflix.hystrix.contrib.javanica.annotation.HystrixCommand;
import com.eldatia.cloud.common.core.service.SendEmailService;
import com.eldatia.cloud.common.exception.BusinessException;
import com.eldatia.cloud.common.logger.Logger;
import com.eldatia.cloud.common.model.enums.MonitorRequestLogEnum;
import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.cloud.common.utils.json.JsonUtil;
import com.eldatia.cloud.stock.api.feign.StockClient;
import com.eldatia.cloud.stock.api.module.request.ProvinceStockQueryReqVo;
import com.eldatia.cloud.stock.api.module.request.StockQueryReqVo;
import com.eldatia.cloud.stock.api.module.request.StockUpdateTransactionReqVo;
import com.eldatia.cloud.stock.api.module.response.ProvinceStockQueryRspVo;
import com.eldatia.cloud.stock.api.module.response.StockQueryRspVo;
import com.eldatia.cloud.stock.api.module.response.StockUpdateTransactionRspVo;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.jetbrains.annotations.NotNull;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 库存流转服务
 */
@Service
public class StockService {
    @Autowired
    private StockClient stockClient;
    @Autowired
    private MonitorLogService monitorLogService;
    /**
     * Per-thread list of transaction ids from successful updateTransaction calls. It is created
     * lazily on the first success and reset to null by commit(), so a thread only ever commits ids
     * it recorded itself.
     */
    private ThreadLocal<List<String>> transactionIds = new ThreadLocal<>();
    private Logger log = Logger.getLogger(getClass());
    @Autowired
    private SendEmailService sendEmailService;

    /**
     * Hystrix calls queryProductStockFallback with the same list when the call throws or times
     * out. A reply that arrives without result code "000" or without data takes the same fallback
     * through the direct call below, so callers get a list rather than an exception.
     */
    @HystrixCommand(fallbackMethod = "queryProductStockFallback")
    public List<StockQueryRspVo> queryH2HProductStock(List<StockQueryReqVo> stockQueryReqVos) {
        JsonResult<List<StockQueryRspVo>> result = stockClient.query(stockQueryReqVos);
        if (result != null && "000".equals(result.getResult()) && result.getData() != null) {
            return result.getData();
        }
        return queryProductStockFallback(stockQueryReqVos);
    }

    /**
     * Same success check and fallback as queryH2HProductStock, against queryV2.
     */
    @HystrixCommand(fallbackMethod = "queryProductStockFallback")
    public List<StockQueryRspVo> queryProductStockV2(List<StockQueryReqVo> stockQueryReqVos) {
        JsonResult<List<StockQueryRspVo>> result = stockClient.queryV2(stockQueryReqVos);
        if (result != null && "000".equals(result.getResult()) && result.getData() != null) {
            return result.getData();
        }
        return queryProductStockFallback(stockQueryReqVos);
    }

    /**
     * Same success check and fallback as queryH2HProductStock, against queryV3.
     */
    @HystrixCommand(fallbackMethod = "queryProductStockFallback")
    public List<StockQueryRspVo> queryProductStockV3(List<StockQueryReqVo> stockQueryReqVos) {
        JsonResult<List<StockQueryRspVo>> result = stockClient.queryV3(stockQueryReqVos);
        if (result != null && "000".equals(result.getResult()) && result.getData() != null) {
            return result.getData();
        }
        return queryProductStockFallback(stockQueryReqVos);
    }

    /**
     * V4 takes one province-level request, and its fallback returns an empty list with no log or
     * email, unlike the V1 to V3 fallback.
     */
    @HystrixCommand(fallbackMethod = "queryProductStockV4Fallback")
    public List<ProvinceStockQueryRspVo> queryProductStockV4(ProvinceStockQueryReqVo stockQueryReqVos) {
        JsonResult<List<ProvinceStockQueryRspVo>> result = stockClient.queryV4(stockQueryReqVos);
        if (result != null && "000".equals(result.getResult()) && result.getData() != null) {
            return result.getData();
        }
        return queryProductStockV4Fallback(stockQueryReqVos);
    }


    private List<ProvinceStockQueryRspVo> queryProductStockV4Fallback(ProvinceStockQueryReqVo stockQueryReqVos) {
        return Collections.emptyList();
    }

    /**
     * Logs a warning, emails the serialized request, and answers every requested shop and sku pair
     * with count 0. For example, requests (shopA, sku1) and (shopA, sku2) yield two responses with
     * count 0, so the stock reads as unavailable instead of the query failing.
     */
    private List<StockQueryRspVo> queryProductStockFallback(List<StockQueryReqVo> stockQueryReqVos) {
        log.warn("-------库存服务调用失败!-------");
        sendEmailService.sendEmail("库存服务调用失败", JSON.toJSONString(stockQueryReqVos));
        return stockQueryReqVos.stream().map(stock -> {
            StockQueryRspVo rspVo = new StockQueryRspVo();
            rspVo.setShopId(stock.getShopId());
            rspVo.setSkuId(stock.getSkuId());
            rspVo.setCount(0);
            return rspVo;
        }).collect(Collectors.toList());
    }

    /**
     * 库存修改服务
     *
     * @param stockOperationReqVo 操作参数
     * @return 成功或者失败标识
     */
    public JsonResult<StockUpdateTransactionRspVo> updateTransaction(StockUpdateTransactionReqVo stockOperationReqVo) {
        // The guard skips JSON serialization of the request when debug logging is off.
        if (log.isDebugEnabled()) {
            log.debug("预锁定库存请求参数:{}", JSON.toJSONString(stockOperationReqVo));
        }
        JsonResult<StockUpdateTransactionRspVo> result = null;
        try {
            result = stockClient.updateTransaction(stockOperationReqVo);
        } catch (Exception e) {
            log.error("库存服务调用失败", e);
            throw new BusinessException("系统繁忙");
        } finally {
            // Runs on both paths, so the monitor log records the request with a null result when
            // the call threw.
            monitorLogService.saveMonitorStockRequestLog(-1L, JsonUtil.toJson(stockOperationReqVo), new Date(),
                    MonitorRequestLogEnum.shipStock.getType(),
                    "/inventory/apis/Stock/v1/updateTransaction",
                    result);
        }
        // Only "000" replies add their transaction id to this thread's list, which commit()
        // commits later; the list is created on first use.
        if (result != null && result.getResult().equals("000")) {
            if (transactionIds.get() == null) {
                transactionIds.set(Lists.newArrayList());
            }
            transactionIds.get().add(result.getData().getTransactionId());
        }
        // A null reply is turned into fail(), so callers always get a response and can inspect its
        // fail list.
        return result == null ? fail(stockOperationReqVo) : result;
    }

    /**
     * Echoes each requested sku with success false, its requested count and leaveCount 0, and
     * wraps the response in a JsonResult built from the data alone.
     */
    private JsonResult<StockUpdateTransactionRspVo> fail(StockUpdateTransactionReqVo stockOperationReqVo) {
        StockUpdateTransactionRspVo rspVo = new StockUpdateTransactionRspVo();
        List<StockUpdateTransactionRspVo.UpdateTransactionSku> failList =
                stockOperationReqVo.getSkuIds().stream().map(skuInfo -> {
                    StockUpdateTransactionRspVo.UpdateTransactionSku sku = new StockUpdateTransactionRspVo.UpdateTransactionSku();
                    sku.setSuccess(false);
                    sku.setSkuId(skuInfo.getSkuId());
                    sku.setShopId(skuInfo.getShopId());
                    sku.setProductId(skuInfo.getProductId());
                    sku.setCount(skuInfo.getCount());
                    sku.setLeaveCount(0);
                    return sku;
                }).collect(Collectors.toList());
        rspVo.setFailList(failList);
        return new JsonResult<>(rspVo);
    }

    /**
     * 手动提交实时库存服务
     */
    public void commit() {

        List<String> transactionIdList = null;
        // Commits the recorded ids in order. If one commit throws, the remaining ids are not
        // attempted and a BusinessException is raised. The finally block still clears the list, so
        // the next commit on this thread starts empty.
        if ((transactionIdList = transactionIds.get()) != null && transactionIdList.size() != 0) {
            try {
                log.debug("====>开始提交:" + JsonUtil.toJson(transactionIdList));
                transactionIdList.forEach(stockClient::commit);
            } catch (Exception e) {
                e.printStackTrace();
                log.warn("库存事务提交失败!");
                throw new BusinessException("库存事务提交失败");
            } finally {
                transactionIds.set(null);
            }
        } else {
            // With nothing recorded, for example when every updateTransaction failed, commit does
            // nothing.
            log.debug("====>提交为null");
        }
    }

    /**
     * Commits one given id directly without touching the per-thread list. Failures are only
     * logged, so the caller gets no exception.
     */
    public void manualCommit(@NotNull String transactionId) {
        log.debug("手动提交事务:{}", transactionId);
        try {
            stockClient.commit(transactionId);
        } catch (Exception e) {
            log.warn("库存事务提交失败! {}", transactionId);
        }
    }

}
