/*
 * Builds dashboard statistics from four analyze-service clients: order counts by status, users,
 * shops and products created since this week's Monday, a paid-order overview for a date range, and
 * a paid-order list. Each call follows one response rule. A null response is logged and gives zero
 * or empty values, a result code other than "000" becomes a BusinessException carrying the remote
 * code and description, and otherwise the payload is copied with BeanUtils.copyProperties.
 * getWeekAdded hands three lambdas to Threads.await, and each fills a different field of one
 * shared result DTO.
 */
package com.eldatia.cloud.osys.core.service.local;

import com.eldatia.cloud.analyze.client.StatMobileUserClient;
import com.eldatia.cloud.analyze.client.StatProductClient;
import com.eldatia.cloud.analyze.client.StatShopClient;
import com.eldatia.cloud.analyze.client.StatShopOrderClient;
import com.eldatia.cloud.analyze.model.CountResVo;
import com.eldatia.cloud.analyze.model.GetAggrPayOrderReqVo;
import com.eldatia.cloud.analyze.model.GetAggrPayOrderResVo;
import com.eldatia.cloud.analyze.model.GetStatShopOrderCountResVo;
import com.eldatia.cloud.analyze.model.ListAggrPayOrder2ResVo;
import com.eldatia.cloud.analyze.model.ListAggrPayOrderReqVo;
import com.eldatia.cloud.analyze.model.ListAggrPayOrderResVo;
import com.eldatia.cloud.analyze.model.ListStatMobileUserReqVo;
import com.eldatia.cloud.analyze.model.ListStatProductReqVo;
import com.eldatia.cloud.analyze.model.ListStatShopReqVo;
import com.eldatia.cloud.common.core.BaseService;
import com.eldatia.cloud.common.exception.BusinessException;
import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.cloud.osys.core.kit.Threads;
import com.eldatia.cloud.osys.model.dto.request.statistics.PayOrderReqDto;
import com.eldatia.cloud.osys.model.dto.response.statistics.OrderCountResDto;
import com.eldatia.cloud.osys.model.dto.response.statistics.PayOrderOverviewResDto;
import com.eldatia.cloud.osys.model.dto.response.statistics.PayOrderResDto;
import com.eldatia.cloud.osys.model.dto.response.statistics.WeekAddedResDto;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StatisticsOverallService extends BaseService {

    @Autowired
    StatShopOrderClient statShopOrderClient;
    @Autowired
    StatMobileUserClient statMobileUserClient;
    @Autowired
    StatShopClient statShopClient;
    @Autowired
    StatProductClient statProductClient;

    /**
     * When the response is null, all six status counts are set to 0 explicitly rather than left at
     * the DTO's initial values.
     */
    public OrderCountResDto getOrderCount() {
        OrderCountResDto resDto = new OrderCountResDto();
        JsonResult<GetStatShopOrderCountResVo> result = statShopOrderClient.getStatShopOrderCount();
        if (result == null) {
            logger.error("请求【analyze-api /analyze/statShopOrder/getStatShopOrderCount】不存在");
            resDto.setPendCount(0);
            resDto.setPayCount(0);
            resDto.setDeliverCount(0);
            resDto.setFinishCount(0);
            resDto.setCancelCount(0);
            resDto.setRefundCount(0);
        } else if (!"000".equals(result.getResult())) {
            throw new BusinessException(result.getResult(), result.getDesc());
        } else {
            // On success, the payload's counts are copied onto the DTO by matching property names.
            BeanUtils.copyProperties(result.getData(), resDto);
        }
        return resDto;
    }

    /**
     * now and lastMonday are computed once, before the tasks are built. All three counts therefore
     * use the identical window, from Monday 00:00 of the current week up to the moment of the
     * call.
     */
    public WeekAddedResDto getWeekAdded() {
        WeekAddedResDto resDto = new WeekAddedResDto();
        Date now = new Date();
        Date lastMonday = getLastMonday(now);
        // Each lambda writes only its own setter (user, shop or product count), so no two of them
        // touch the same field of resDto.
        Threads.await(() -> {
            ListStatMobileUserReqVo condition1 = new ListStatMobileUserReqVo();
            condition1.setCreateDateFrom(lastMonday);
            condition1.setCreateDateTo(now);
            JsonResult<CountResVo> result1 = statMobileUserClient.countStatMobileUser(condition1);
            if (result1 == null) {
                logger.error("请求【analyze-api /analyze/statMobileUser/countStatMobileUser】不存在");
                resDto.setUserCount(0L);
            } else if (!"000".equals(result1.getResult())) {
                throw new BusinessException(result1.getResult(), result1.getDesc());
            } else {
                // On success, the count is taken from the CountResVo total.
                resDto.setUserCount(result1.getData().getTotal());
            }
        }, () -> {
            ListStatShopReqVo condition2 = new ListStatShopReqVo();
            condition2.setCreateDateFrom(lastMonday);
            condition2.setCreateDateTo(now);
            JsonResult<CountResVo> result2 = statShopClient.countStatShop(condition2);
            if (result2 == null) {
                logger.error("请求【analyze-api /analyze/statShop/countStatShop】不存在");
                resDto.setShopCount(0L);
            } else if (!"000".equals(result2.getResult())) {
                throw new BusinessException(result2.getResult(), result2.getDesc());
            } else {
                resDto.setShopCount(result2.getData().getTotal());
            }
        }, () -> {
            ListStatProductReqVo condition3 = new ListStatProductReqVo();
            condition3.setCreateDateFrom(lastMonday);
            condition3.setCreateDateTo(now);
            JsonResult<CountResVo> result3 = statProductClient.countStatProduct(condition3);
            if (result3 == null) {
                logger.error("请求【analyze-api /analyze/statProduct/countStatProduct】不存在");
                resDto.setProductCount(0L);
            } else if (!"000".equals(result3.getResult())) {
                throw new BusinessException(result3.getResult(), result3.getDesc());
            } else {
                resDto.setProductCount(result3.getData().getTotal());
            }
        });
        return resDto;
    }

    /**
     * The zero defaults set first are what the caller sees when the response is null or carries no
     * data. On success, copyProperties overwrites every property whose name matches a payload
     * property, including with null if that payload field is null.
     */
    public PayOrderOverviewResDto getPayOrderOverview(PayOrderReqDto reqDto) {
        PayOrderOverviewResDto resDto = new PayOrderOverviewResDto();
        resDto.setOrderAmount(BigDecimal.ZERO);
        resDto.setOrderCount(0);
        resDto.setProductCount(0);
        resDto.setUserCount(0);
        resDto.setRefundAmount(BigDecimal.ZERO);
        resDto.setRefundOrderCount(0);
        resDto.setRefundOrderCountRatio(BigDecimal.ZERO);

        GetAggrPayOrderReqVo condition = new GetAggrPayOrderReqVo();
        condition.setDateFrom(reqDto.getDateFrom());
        condition.setDateTo(reqDto.getDateTo());
        // Only dateFrom and dateTo are forwarded for the overview.
        JsonResult<GetAggrPayOrderResVo> result = statShopOrderClient.getAggrPayOrderOverview(condition);
        if (result == null) {
            logger.error("请求【analyze-api /analyze/statShopOrder/getAggrPayOrderOverview】不存在");
        } else if (!"000".equals(result.getResult())) {
            throw new BusinessException(result.getResult(), result.getDesc());
        } else if (result.getData() != null) {
            BeanUtils.copyProperties(result.getData(), resDto);
        }
        return resDto;
    }

    /**
     * The call is made to listAggrPayOrder2, whose payload type is ListAggrPayOrder2ResVo but
     * whose rows are ListAggrPayOrderResVo.Data items. Each row becomes one PayOrderResDto.Order.
     * The data list is always set, so an empty result is an empty list, not null.
     */
    public PayOrderResDto listPayOrder(PayOrderReqDto reqDto) {
        PayOrderResDto resDto = new PayOrderResDto();
        List<PayOrderResDto.Order> data = new ArrayList<>();

        ListAggrPayOrderReqVo condition = new ListAggrPayOrderReqVo();
        condition.setDateFrom(reqDto.getDateFrom());
        condition.setDateTo(reqDto.getDateTo());
        JsonResult<ListAggrPayOrder2ResVo> result = statShopOrderClient.listAggrPayOrder2(condition);
        if (result == null) {
            logger.error("请求【analyze-api /analyze/statShopOrder/listAggrPayOrder2】不存在");
        } else if (!"000".equals(result.getResult())) {
            throw new BusinessException(result.getResult(), result.getDesc());
        } else if (result.getData() != null && result.getData().getData() != null && result.getData().getData().size() > 0) {
            for (ListAggrPayOrderResVo.Data temp : result.getData().getData()) {
                PayOrderResDto.Order d = new PayOrderResDto.Order();
                BeanUtils.copyProperties(temp, d);
                data.add(d);
            }
        }

        resDto.setData(data);
        return resDto;
    }

    // Monday 00:00:00.000 of the week containing the given date
    private Date getLastMonday(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar numbers Sunday as 1 through Saturday as 7, so subtracting 1 makes Monday 1.
        // Sunday becomes 0 and is then moved to 7, which treats it as the last day of the week.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (dayOfWeek == 0) {
            dayOfWeek = 7;
        }
        // Moves back dayOfWeek - 1 days. For Wednesday (4 - 1 = 3), it goes back 2 days to Monday.
        // For Sunday (7), it goes back 6 days to the preceding Monday, not the following one.
        calendar.add(Calendar.DATE, -dayOfWeek + 1);
        // The time fields are cleared so the window starts exactly at midnight rather than at the
        // current time of day.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTime();
    }
}
