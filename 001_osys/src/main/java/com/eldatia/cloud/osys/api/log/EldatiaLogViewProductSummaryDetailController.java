/*
 * Serves product-view PV/UV figures under /apis/logAnalyze, both as a JSON result and as an Excel
 * export built from the jxls/view-product-summary.xlsx template. The two endpoints call the same
 * service method and differ only in the boolean they pass: true for the JSON view, false for the
 * export. The export also builds its file name from the request's date range and drops the first
 * summary row before filling the template.
 */
package com.eldatia.cloud.osys.api.log;

import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.cloud.osys.core.service.local.EldatiaLogViewProductSummaryDetailService;
import com.eldatia.cloud.osys.jxls.JxlsUtil;
import com.eldatia.cloud.osys.model.dto.request.log.EldatiaLogViewProductSummaryDetailReqDto;
import com.eldatia.cloud.osys.model.dto.response.log.EldatiaLogViewProductSummaryDetailResDto;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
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
public class EldatiaLogViewProductSummaryDetailController {

    @Autowired
    private EldatiaLogViewProductSummaryDetailService eldatiaLogViewProductSummaryDetailService;

    @ApiOperation(value = "PV，UV")
    @PostMapping(value = "/viewProductPVUV")
    public JsonResult<EldatiaLogViewProductSummaryDetailResDto> listEldatiaProductDetailViewPVUVSummary(
            @RequestBody @Valid EldatiaLogViewProductSummaryDetailReqDto reqDto){
        EldatiaLogViewProductSummaryDetailResDto resDto =
                eldatiaLogViewProductSummaryDetailService.listEldatiaProductDetailViewPVUVSummary(reqDto, true);
        return new JsonResult<>(resDto);
    }

    @ApiOperation(value = "导出商品被访数据")
    @PostMapping(value = "/exportViewData")
    public JsonResult<String> exportData(@RequestBody @Valid EldatiaLogViewProductSummaryDetailReqDto reqDto,
                                                   HttpServletRequest request){
        EldatiaLogViewProductSummaryDetailResDto resDto =
                eldatiaLogViewProductSummaryDetailService.listEldatiaProductDetailViewPVUVSummary(reqDto, false);
        // Both dates are dereferenced in longToString, so a request without dateFrom or dateTo
        // ends in a NullPointerException.
        Date dateFrom = reqDto.getDateFrom();
        Date dateTo = reqDto.getDateTo();
        String dateFromStr = longToString(dateFrom,"yyyyMMdd");
        String dateToStr = longToString(dateTo,"yyyyMMdd");
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
        // The name is the 14-digit creation time, an underscore, then the two 8-digit day stamps
        // joined by a tilde. The day stamps hold only digits, so splicing them into the format
        // string adds no format specifiers.
        String fileName = String.format("商品被访数据-%s_"+dateFromStr+"~"+dateToStr+".xlsx", df.format(new Date()));
        Map<String, Object> data = new HashMap<>();
        // The list from the service is changed in place. On an empty list, remove(0) throws
        // IndexOutOfBoundsException.
        List<EldatiaLogViewProductSummaryDetailResDto.SummaryData> dataList = resDto.getData();
        // the first entry is left out of the export
        dataList.remove(0);
        data.put("data", dataList);
        JxlsUtil.export("jxls/view-product-summary.xlsx", fileName, data);
        return new JsonResult<>(JxlsUtil.getReport(fileName, request));
    }

    /**
     * Copies the Date through its millisecond value and formats the copy with the given pattern in
     * the JVM's default time zone. The trailing toString on the formatted String returns the same
     * string.
     */
    private String longToString(Date date, String formatType){
        Date tempDate = new Date(date.getTime());
        return new SimpleDateFormat(formatType).format(tempDate).toString();
    }
}
