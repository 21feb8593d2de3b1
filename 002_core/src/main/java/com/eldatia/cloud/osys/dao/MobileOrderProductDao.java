/*
 * MyBatis mapper for the products in one order, read either as the list DTO's ProductInfo items or
 * as full rows.
 */
package com.eldatia.cloud.osys.dao;

import com.eldatia.cloud.osys.entity.MobileOrderProduct;
import com.eldatia.cloud.osys.model.dto.response.order.GetOrderListResDTO;

import java.util.List;

/**
 * 订单商品
 */
public interface MobileOrderProductDao {

    /** 订单的商品（列表用，commodityType 为类型编码） */
    List<GetOrderListResDTO.ProductInfo> queryByOrderId(Long orderId);

    List<MobileOrderProduct> selectByOrderId(Long orderId);
}
