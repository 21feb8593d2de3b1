/*
 * Serves order statistics under /apis/statisticsOrder: order counts by range, order counts for a
 * single month, and a combined home-page summary. Only the summary endpoint uses both injected
 * services. It takes totals and the half-year series from each and merges them into one map.
 */
package com.eldatia.cloud.osys.api.statistics;

import com.eldatia.cloud.common.model.vo.Result;
import com.eldatia.cloud.osys.core.service.local.StatisticsMobileUserService;
import com.eldatia.cloud.osys.core.service.local.StatisticsOrderService;
import com.eldatia.cloud.osys.entity.StatisticsMobileUser;
import com.eldatia.cloud.osys.entity.StatisticsOrder;
import com.eldatia.cloud.osys.entityExt.StatisticsOrderTotal;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "统计订单接口")
@RestController
@RequestMapping("/apis/statisticsOrder")
public class StatisticsOrderController {

    @Autowired
    private StatisticsOrderService statisticsOrderService;

    /**
     * This service is used only by countInfo, to add user figures next to the order figures.
     */
    @Autowired
    private StatisticsMobileUserService statisticsMobileUserService;

    @ApiOperation("统计订单量")
    @RequestMapping(value = "", method = RequestMethod.GET)
    public Result getStatisticsInfo(@ApiParam("统计范围，1最近三个月 2最近半年 3最近一年") @RequestParam(required = false, defaultValue = "2") String range) {
        return new Result(statisticsOrderService.getStatisticsInfo(range));
    }

    @ApiOperation("统计月份订单量")
    @RequestMapping(value = "selectByTime", method = RequestMethod.GET)
    public Result selectByTime(@ApiParam("统计月份，格式为:yyyyMM") @RequestParam String time) {
        // time is forwarded as a raw string. The yyyyMM format comes from the parameter
        // description and is not checked here.
        return new Result(statisticsOrderService.selectByTime(time));
    }

    @ApiOperation("首页数据")
    @RequestMapping(value = "countInfo", method = RequestMethod.GET)
    public Result countInfo() {
        Map<String, Object> resultMap = new HashMap<>();
        // The returned total is dereferenced directly below, so countInfo must not return null.
        StatisticsOrderTotal orderTotal = statisticsOrderService.countInfo();
        Integer userTotal = statisticsMobileUserService.countInfo();

        // "2" is the same value the range endpoints use by default, so orders and users both cover
        // the last half year, as described in the parameter text.
        List<StatisticsOrder> orders = statisticsOrderService.getStatisticsInfo("2");
        List<StatisticsMobileUser> users = statisticsMobileUserService.getStatisticsInfo("2");

        // These five map keys form the response contract, and a client reading the home page
        // depends on these exact names.
        resultMap.put("totalOrderAmount", orderTotal.getTotalAmount());
        resultMap.put("totalOrderNum", orderTotal.getTotalNum());
        resultMap.put("totalUserNum", userTotal);
        resultMap.put("orders", orders);
        resultMap.put("users", users);
        return new Result(resultMap);
    }

}
