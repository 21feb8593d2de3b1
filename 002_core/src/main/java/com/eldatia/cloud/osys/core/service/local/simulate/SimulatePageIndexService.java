/*
 * Builds the home-page dashboard data from daily order statistics rows read through
 * StatisticsOrderDao. simulateIndexData sums orders, amount and users over a window of about 30
 * days. It also feeds the first seven rows into a daily sales breakdown and maps per-status order
 * counts from queryPageNumber onto current-day fields. day builds the same breakdown for a date
 * range the caller gives. Both paths share simulateSaleDataRes, which keeps running totals as
 * strings on the response object, so each row must be added to the same instance one call at a
 * time.
 */
package com.eldatia.cloud.osys.core.service.local.simulate;

import com.eldatia.cloud.common.utils.time.DateKit;
import com.eldatia.cloud.osys.dao.MobileOrderDao;
import com.eldatia.cloud.osys.dao.StatisticsOrderDao;
import com.eldatia.cloud.osys.entity.PageNo;
import com.eldatia.cloud.osys.entity.StatisticsOrder;
import com.eldatia.cloud.osys.model.vo.request.SimulateQueryDataReq;
import com.eldatia.cloud.osys.model.vo.response.SimulateIndexData;
import com.eldatia.cloud.osys.model.vo.response.SimulateSaleDataRes;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 首页
 */
@Service
public class SimulatePageIndexService {

    @Autowired
    private StatisticsOrderDao statisticsOrderDao;
    @Autowired
    private MobileOrderDao mobileOrderDao;

    private final static String  dateFormat = "yyyy-MM-dd";
    /**
     * Digits and colons are not pattern letters, so this pattern formats a date followed by a
     * fixed 00:00:00, which is midnight of that day.
     */
    private final static String  dateFormat1 = "yyyy-MM-dd 00:00:00";

    /**
     * 查询首页数据总览
     * @return 返回首页数据总览，销售总额，基本数据.
     */
    public SimulateIndexData simulateIndexData(){
       SimulateIndexData simulateIndexData = new SimulateIndexData();
       SimulateSaleDataRes simulateSaleDataRes = new SimulateSaleDataRes();
       //查询近30天的运营数据.
        String endDate = DateKit.getCurrentDateString(dateFormat1);
        // The window runs from midnight 30 days before now up to midnight today; whether each
        // bound is inclusive depends on getStatisticsInfo.
        Date date = DateKit.addDay(DateKit.now(),5,-30);
        String startDate = DateKit.getDateString(date,dateFormat1);

        List<StatisticsOrder> statisticsOrderList = statisticsOrderDao.getStatisticsInfo(startDate,endDate);
        Long totalOrder =0L;
        Long userAccout=0L;
        BigDecimal totalMoney = BigDecimal.ZERO;
        for (int i = 0;i<statisticsOrderList.size();i++) {
            StatisticsOrder statisticsOrder = statisticsOrderList.get(i);
            // The counts are unboxed for the addition, so a row with a null count or amount throws
            // a NullPointerException.
            totalOrder = totalOrder+statisticsOrder.getOrderNum();
            totalMoney = totalMoney.add(statisticsOrder.getOrderAmount());
            userAccout = userAccout+statisticsOrder.getUserAccout();
            // Only the first seven rows, in the order the DAO returns them, go into the breakdown,
            // while the totals above cover every row. The breakdown totals can therefore be
            // smaller than the overview totals.
            if ( i <7){
                simulateSaleDataRes(statisticsOrder,simulateSaleDataRes);
            }
        }
        simulateIndexData.setTotalOrder(totalOrder.toString());
        simulateIndexData.setTotalUsers(userAccout.toString());
        simulateIndexData.setTotalOrderMoney(totalMoney.toPlainString());
        simulateIndexData.setSimulateSaleDataRes(simulateSaleDataRes);
        //查询当天的订单数据.
         endDate = DateKit.getCurrentDateString(dateFormat1);
         startDate = DateKit.getDateString(DateKit.addDay(DateKit.now(),5,1),dateFormat1);
        List<PageNo> pageNoList = statisticsOrderDao.queryPageNumber();
        SimulateIndexData.CurrDayOrder currDayOrder = new SimulateIndexData.CurrDayOrder();
        for (PageNo pageNo : pageNoList) {
            // Each PageNo row carries the count for one order status. Statuses other than these
            // five are ignored, a status with no row leaves its field unset, and a repeated status
            // keeps the last count.
            if (pageNo.getOrderStatus().intValue()==0){
                 currDayOrder.setWaitPayOrder(pageNo.getTotalNum().toString());
                 continue;
            }
            if (pageNo.getOrderStatus().intValue()==50){
                currDayOrder.setWaitDeliver(pageNo.getTotalNum().toString());
                continue;
            }
            if (pageNo.getOrderStatus().intValue()==100){
                currDayOrder.setTakeDelivery(pageNo.getTotalNum().toString());
                continue;
            }
            if (pageNo.getOrderStatus().intValue()==150){
                currDayOrder.setFinishedOrder(pageNo.getTotalNum().toString());
                continue;
            }
            if (pageNo.getOrderStatus().intValue()==200){
                currDayOrder.setCloseOrder(pageNo.getTotalNum().toString());
            }
        }
        simulateIndexData.setCurrDayOrder(currDayOrder);
        return simulateIndexData;
    }

    /**
     * 查询运营数据.
     * @param simulateQueryDataReq
     * @return
     */
    public SimulateSaleDataRes day(SimulateQueryDataReq simulateQueryDataReq){
        SimulateSaleDataRes simulateSaleDataRes = new SimulateSaleDataRes();
        // The start and end strings go to the DAO as the request gives them, with no checks here,
        // and every returned row is added to the breakdown.
        List<StatisticsOrder> statisticsOrderList  = statisticsOrderDao.getStatisticsInfo(simulateQueryDataReq.getStartDate(),simulateQueryDataReq.getEndDate());
        for (StatisticsOrder statisticsOrder : statisticsOrderList) {
            simulateSaleDataRes(statisticsOrder,simulateSaleDataRes);
        }
        return simulateSaleDataRes;
    }

    /**
     * 构建返回数据.
     * @param statisticsOrder
     * @param simulateSaleDataRes
     * @return
     */
    private SimulateSaleDataRes simulateSaleDataRes(StatisticsOrder statisticsOrder, SimulateSaleDataRes simulateSaleDataRes){
        // The running totals are read back from strings, with a blank treated as zero, then this
        // row is added and the results are written back as strings. For example, a stored total
        // amount of "12.50" plus a row amount of 3.25 gives "15.75".
        SimulateSaleDataRes.DaySaleData daySaleData = new SimulateSaleDataRes.DaySaleData();
        BigDecimal totalAmount = BigDecimal.ZERO;
        Long totalUnits = 0L;
        Long totalUserNum = 0L;
        Long totalOrderNum = 0L;
        if (StringUtils.isNotBlank(simulateSaleDataRes.getTotalAmount())){
            totalAmount = new BigDecimal(simulateSaleDataRes.getTotalAmount());
        }
        if (StringUtils.isNotBlank(simulateSaleDataRes.getTotalUnits())){
            totalUnits = Long.valueOf(simulateSaleDataRes.getTotalUnits());
        }
        if (StringUtils.isNotBlank(simulateSaleDataRes.getTotalUserNum())){
            totalUserNum = Long.valueOf(simulateSaleDataRes.getTotalUserNum());
        }
        if (StringUtils.isNotBlank(simulateSaleDataRes.getTotalOrderNum())){
            totalOrderNum = Long.valueOf(simulateSaleDataRes.getTotalOrderNum());
        }
        // The list is created on the first row; an empty existing list is simply replaced.
        if (CollectionUtils.isEmpty(simulateSaleDataRes.getDaySaleDataList())){
            simulateSaleDataRes.setDaySaleDataList(new ArrayList<>());
        }

        // Each day is formatted as a date only, without the time part.
        daySaleData.setDay(DateKit.getDateString(statisticsOrder.getDayTime(),dateFormat));
        daySaleData.setAmount(statisticsOrder.getOrderAmount().toPlainString());
        daySaleData.setUnits(statisticsOrder.getCommodityNum().toString());
        daySaleData.setUserNum(statisticsOrder.getUserAccout().toString());
        daySaleData.setOrderNum(statisticsOrder.getOrderNum().toString());
        daySaleData.setVisitorNum(statisticsOrder.getVistorAccout().toString());

        simulateSaleDataRes.setTotalAmount(totalAmount.add(statisticsOrder.getOrderAmount()).toPlainString());
        // Each row's count is narrowed with intValue before it is added to the long running total.
        simulateSaleDataRes.setTotalUnits(String.valueOf(totalUnits+statisticsOrder.getCommodityNum().intValue()));
        simulateSaleDataRes.setTotalUserNum(String.valueOf(totalUserNum+statisticsOrder.getUserAccout().intValue()));
        simulateSaleDataRes.setTotalOrderNum(String.valueOf(totalOrderNum+statisticsOrder.getOrderNum().intValue()));
        simulateSaleDataRes.getDaySaleDataList().add(daySaleData);
        return simulateSaleDataRes;
    }

}
