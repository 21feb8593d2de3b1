/*
 * Serves the deal-data summary report under /apis/logAnalyze as two POST endpoints that run the
 * same service query on a validated request body. One returns the query result wrapped in
 * JsonResult. The other passes the result's data list into the jxls/deal-data.xlsx template,
 * writes a workbook under a time-stamped name, and returns what JxlsUtil.getReport builds from
 * that same name and the servlet request.
 */
package com.eldatia.cloud.osys.api.log;

import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.cloud.osys.core.service.local.EldatiaDealDataSummaryService;
import com.eldatia.cloud.osys.jxls.JxlsUtil;
import com.eldatia.cloud.osys.model.dto.request.log.EldatiaDealDataSummaryReqDto;
import com.eldatia.cloud.osys.model.dto.response.log.EldatiaDealDataSummaryResDto;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "日志分析接口")
@RestController
@RequestMapping(value = "/apis/logAnalyze")
public class EldatiaDealDataSummaryController {

    @Autowired
    private EldatiaDealDataSummaryService eldatiaDealDataSummaryService;

    @ApiOperation(value = "转化率数据报表")
    @PostMapping(value = "/dealDataSummary")
    public JsonResult<EldatiaDealDataSummaryResDto> listEldatiaDealDataSummary(
            @RequestBody @Valid EldatiaDealDataSummaryReqDto reqDto){
        EldatiaDealDataSummaryResDto resDto = eldatiaDealDataSummaryService.listEldatiaDealDataSummary(reqDto);
        return new JsonResult<>(resDto);
    }

    @ApiOperation(value = "导出转化率数据")
    @PostMapping(value = "/exportDealData")
    public JsonResult<String> exportData(@RequestBody @Valid EldatiaDealDataSummaryReqDto reqDto,
                                         HttpServletRequest request){
        EldatiaDealDataSummaryResDto resDto = eldatiaDealDataSummaryService.listEldatiaDealDataSummary(reqDto);
        // A new SimpleDateFormat is made per request because the class is not thread-safe and
        // could not be shared across concurrent requests. The 14-digit pattern runs down to the
        // second, so two exports in the same second get the same file name.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
        String fileName = String.format("转化率数据-%s.xlsx", df.format(new Date()));
        Map<String, Object> data = new HashMap<>();
        // Only the data list goes into the template context, under the key "data" that the
        // template's expressions refer to.
        data.put("data", resDto.getData());
        JxlsUtil.export("jxls/deal-data.xlsx", fileName, data);

        return new JsonResult<>(JxlsUtil.getReport(fileName, request));
    }
}
