/*
 * Exposes one GET endpoint at /apis/statisticsMobileUser that returns new-user statistics for a
 * chosen range, with all the work done by StatisticsMobileUserService.
 */
package com.eldatia.cloud.osys.api.statistics;

import com.eldatia.cloud.common.model.vo.Result;
import com.eldatia.cloud.osys.core.service.local.StatisticsMobileUserService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "统计新增用户接口")
@RestController
@RequestMapping("/apis/statisticsMobileUser")
public class StatisticsMobileUserController {

    @Autowired
    private StatisticsMobileUserService statisticsMobileUserService;

    @ApiOperation("统计新增用户量")
    @RequestMapping(value = "", method = RequestMethod.GET)
    public Result getStatisticsInfo(@ApiParam("统计范围，1最近三个月 2最近半年 3最近一年") @RequestParam(required = false, defaultValue = "2") String range) {
        // range stays a string and is passed on unchanged. When the parameter is absent, Spring
        // supplies "2", which the parameter description maps to the last half year. No check here
        // limits it to 1, 2 or 3.
        return new Result(statisticsMobileUserService.getStatisticsInfo(range));
    }

}
