/*
 * Lombok @Data bean that pairs a merchant's child warehouses with order entries typed as
 * QueryShopOrdersDTO.OrderInfo.
 */
package com.eldatia.cloud.osys.core.service.dto;

import com.eldatia.order.api.module.bo.response.QueryShopOrdersDTO;

import java.util.List;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 商家的子仓与订单(订单自 QueryShopOrdersDTO 复制)
 */
@Data
public class EmptyOrderListDto {

    @ApiModelProperty(value = "子仓")
    private List<ChildWarehouse> childWarehouseList;
    @ApiModelProperty(value = "订单")
    private List<QueryShopOrdersDTO.OrderInfo> orderInfo;

    /**
     * Phone and identifiers of one child warehouse, all plain strings.
     */
    @Data
    public static class ChildWarehouse {
        private String phone;
        private String shopId;
        private String userId;
    }
}
