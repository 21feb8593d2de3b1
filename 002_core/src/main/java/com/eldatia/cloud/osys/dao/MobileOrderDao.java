/*
 * MyBatis mapper for mobile mall orders. It provides export rows by user and day range, inserts, a
 * paged listing, and lookup by the numeric orderId. The list DTO from queryByPageParam pairs with
 * MobileOrderProductDao.queryByOrderId, whose rows are that DTO's ProductInfo type.
 */
package com.eldatia.cloud.osys.dao;

import com.eldatia.cloud.osys.entity.MobileOrder;
import com.eldatia.cloud.osys.model.dto.response.order.GetOrderListResDTO;
import com.eldatia.cloud.osys.model.vo.DataExportReqDto;
import com.eldatia.cloud.osys.model.vo.OrderDataExportVo;
import com.github.pagehelper.Page;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 移动商城订单
 */
public interface MobileOrderDao {

    /** 用户(userId)在下单日期 startDate..endDate(yyyy-MM-dd, 可空)内的订单 */
    List<OrderDataExportVo> queryOrderData(DataExportReqDto query);

    /**
     * Returns the number of rows written, which is 1 for a single order.
     */
    int insert(MobileOrder mobileOrder);

    /** 订单id、状态为空时不限；创建时间 startDate <= create_date < endDate（yyyy-MM-dd HH:mm:ss），新的在前 */
    Page<GetOrderListResDTO> queryByPageParam(@Param("orderId") Long orderId, @Param("orderStatus") String orderStatus,
                                              @Param("startDate") String startDate, @Param("endDate") String endDate,
                                              @Param("pageNum") int pageNum, @Param("pageSize") int pageSize);

    /**
     * Returns null when no order has that id.
     */
    MobileOrder selectByPrimaryKey(Long orderId);
}
