/*
 * Serves overall statistics under /apis/statisticsOverall: order counts, this week's additions,
 * and sales data as an overview, a daily list, a gap-filled daily list and an Excel export. Every
 * endpoint is a POST that delegates to StatisticsOverallService and wraps the result in
 * JsonResult. The sales endpoints share PayOrderReqDto, validated through @Valid. payOrder2 runs
 * the service list through addEmptyData so every day in the requested range has a row.
 * exportPayOrder renders the same list through a JXLS template.
 */
package com.eldatia.cloud.osys.api.statistics;

import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.cloud.osys.core.service.local.StatisticsOverallService;
import com.eldatia.cloud.osys.jxls.JxlsUtil;
import com.eldatia.cloud.osys.model.dto.request.statistics.PayOrderReqDto;
import com.eldatia.cloud.osys.model.dto.response.statistics.OrderCountResDto;
import com.eldatia.cloud.osys.model.dto.response.statistics.PayOrderOverviewResDto;
import com.eldatia.cloud.osys.model.dto.response.statistics.PayOrderResDto;
import com.eldatia.cloud.osys.model.dto.response.statistics.WeekAddedResDto;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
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

@Api(tags = "统计汇总接口")
@RestController
@RequestMapping("/apis/statisticsOverall")
public class StatisticsOverallController {

    @Autowired
    private StatisticsOverallService statisticsOverallService;

    @ApiOperation("订单数量")
    @PostMapping("/orderCount")
    public JsonResult<OrderCountResDto> orderCount() {
        OrderCountResDto resDto = statisticsOverallService.getOrderCount();
        return new JsonResult<>(resDto);
    }

    @ApiOperation("本周新增")
    @PostMapping("/weekAdded")
    public JsonResult<WeekAddedResDto> weekAdded() {
        WeekAddedResDto resDto = statisticsOverallService.getWeekAdded();
        return new JsonResult<>(resDto);
    }

    @ApiOperation("销售数据概况")
    @PostMapping("/payOrderOverview")
    public JsonResult<PayOrderOverviewResDto> payOrderOverview(@RequestBody @Valid PayOrderReqDto reqDto) {
        PayOrderOverviewResDto resDto = statisticsOverallService.getPayOrderOverview(reqDto);
        return new JsonResult<>(resDto);
    }

    @ApiOperation("销售数据")
    @PostMapping("/payOrder")
    public JsonResult<PayOrderResDto> payOrder(@RequestBody @Valid PayOrderReqDto reqDto) {
        PayOrderResDto resDto = statisticsOverallService.listPayOrder(reqDto);
        return new JsonResult<>(resDto);
    }

    @ApiOperation("销售数据 补充空数据，该日期下不存在任何数据")
    @PostMapping("/payOrder2")
    public JsonResult<PayOrderResDto> payOrder2(@RequestBody @Valid PayOrderReqDto reqDto) {
        PayOrderResDto resDto = statisticsOverallService.listPayOrder(reqDto);
        // addEmptyData appends to and sorts the list returned by getData() in place. That list
        // must therefore be mutable, and the changes show up in resDto without reassignment.
        addEmptyData(reqDto.getDateFrom(), reqDto.getDateTo(), resDto.getData());
        return new JsonResult<>(resDto);
    }

    @ApiOperation("导出销售数据")
    @PostMapping("/exportPayOrder")
    public JsonResult<String> exportPayOrder(@RequestBody @Valid PayOrderReqDto reqDto, HttpServletRequest request) {
        PayOrderResDto resDto = statisticsOverallService.listPayOrder(reqDto);
        // The 14-digit timestamp goes down to the second, which is the only thing that tells one
        // export file name from another.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
        String fileName = String.format("销售数据-%s.xlsx", df.format(new Date()));
        Map<String, Object> data = new HashMap<>();
        // The model handed to the template holds the sales list under the single key "data".
        data.put("data", resDto.getData());
        JxlsUtil.export("jxls/stat-pay-order.xlsx", fileName, data);
        // The response carries the string that JxlsUtil.getReport builds from the file name and
        // the request, not the file contents.
        return new JsonResult<String>(JxlsUtil.getReport(fileName, request));
    }

    /**
     * Walks the range one day at a time from dateFrom to dateTo. For each day with no existing
     * row, it appends a row with every count and amount set to zero, then sorts the list by date
     * ascending. Matching uses Date.equals, meaning exact millisecond equality, so service rows
     * must have the same time of day as dateFrom to be found. Example: a range of days 1 to 3 with
     * a row only for day 2 appends zero rows for days 1 and 3, and the sort orders them 1, 2, 3.
     * If dateFrom is after dateTo, nothing is added and only the sort runs.
     */
    private static void addEmptyData(Date dateFrom, Date dateTo, List<PayOrderResDto.Order> data) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateFrom);
        // Using <= makes dateTo inclusive, so a one-day range where from equals to still gets
        // checked.
        while (calendar.getTime().compareTo(dateTo) <= 0) {
            PayOrderResDto.Order d = null;
            // A linear scan for each day makes the cost days times rows, which suits short ranges.
            for (PayOrderResDto.Order temp : data) {
                if (temp.getDate().equals(calendar.getTime())) {
                    d = temp;
                    break;
                }
            }
            if (d == null) {
                d = new PayOrderResDto.Order();
                d.setDate(calendar.getTime());
                d.setOrderAmount(BigDecimal.ZERO);
                d.setOrderCount(0);
                d.setProductCount(0);
                d.setUserCount(0);
                d.setRefundAmount(BigDecimal.ZERO);
                d.setRefundOrderCount(0);
                d.setRefundOrderCountRatio(BigDecimal.ZERO);
                d.setVisitCount(0);
                data.add(d);
            }
            // Calendar.DATE rolls across month and year ends on its own, for example from the last
            // day of a month to the first of the next.
            calendar.add(Calendar.DATE, 1);
        }
        // Filled rows are appended at the end, so this sort is what puts them back into date
        // order. It relies on every row having a non-null date.
        Collections.sort(data, new Comparator<PayOrderResDto.Order>() {
            @Override
            public int compare(PayOrderResDto.Order o1, PayOrderResDto.Order o2) {
                return o1.getDate().compareTo(o2.getDate());
            }
        });
    }

}
