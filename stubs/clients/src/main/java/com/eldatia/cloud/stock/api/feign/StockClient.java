package com.eldatia.cloud.stock.api.feign;

import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.cloud.stock.api.module.request.ProvinceStockQueryReqVo;
import com.eldatia.cloud.stock.api.module.request.StockQueryReqVo;
import com.eldatia.cloud.stock.api.module.request.StockUpdateTransactionReqVo;
import com.eldatia.cloud.stock.api.module.response.ProvinceStockQueryRspVo;
import com.eldatia.cloud.stock.api.module.response.StockQueryRspVo;
import com.eldatia.cloud.stock.api.module.response.StockUpdateTransactionRspVo;

import java.util.List;

import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Stand-in for the stock service's API module (com.eldatia.cloud.stock.api): stock queries and stock transactions.
 */
@FeignClient(value = "stock")
public interface StockClient {

    String PREFIX = "/inventory/apis/Stock";

    @RequestMapping(value = PREFIX + "/v1/query", method = RequestMethod.POST, consumes = "application/json")
    JsonResult<List<StockQueryRspVo>> query(@RequestBody List<StockQueryReqVo> reqVos);

    @RequestMapping(value = PREFIX + "/v2/query", method = RequestMethod.POST, consumes = "application/json")
    JsonResult<List<StockQueryRspVo>> queryV2(@RequestBody List<StockQueryReqVo> reqVos);

    @RequestMapping(value = PREFIX + "/v3/query", method = RequestMethod.POST, consumes = "application/json")
    JsonResult<List<StockQueryRspVo>> queryV3(@RequestBody List<StockQueryReqVo> reqVos);

    @RequestMapping(value = PREFIX + "/v4/query", method = RequestMethod.POST, consumes = "application/json")
    JsonResult<List<ProvinceStockQueryRspVo>> queryV4(@RequestBody ProvinceStockQueryReqVo reqVo);

    @RequestMapping(value = PREFIX + "/v1/updateTransaction", method = RequestMethod.POST, consumes = "application/json")
    JsonResult<StockUpdateTransactionRspVo> updateTransaction(@RequestBody StockUpdateTransactionReqVo reqVo);

    @RequestMapping(value = PREFIX + "/v1/commit", method = RequestMethod.POST)
    JsonResult commit(@RequestParam("transactionId") String transactionId);
}
