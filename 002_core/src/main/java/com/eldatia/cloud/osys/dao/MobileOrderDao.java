package com.eldatia.cloud.osys.dao;

import com.eldatia.cloud.osys.model.vo.DataExportReqDto;
import com.eldatia.cloud.osys.model.vo.OrderDataExportVo;

import java.util.List;

/**
 * 移动商城订单
 */
public interface MobileOrderDao {

    /** 用户(userId)在下单日期 startDate..endDate(yyyy-MM-dd, 可空)内的订单 */
    List<OrderDataExportVo> queryOrderData(DataExportReqDto query);
}
