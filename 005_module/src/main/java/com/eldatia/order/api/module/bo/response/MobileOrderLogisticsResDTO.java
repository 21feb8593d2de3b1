/*
 * Response entry linking an order to its shipment: the order id, the logistics id and tracking
 * number, the carrier name and a commodity type. Swagger annotations describe each field for the
 * API docs. The getters and setters are written by hand, so Lombok @Data generates only the parts
 * still missing.
 */
package com.eldatia.order.api.module.bo.response;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@ToString
@EqualsAndHashCode
public class MobileOrderLogisticsResDTO {
    @ApiModelProperty("订单ID")
    private Long orderId ;
    @ApiModelProperty("物流ID")
    private String logisticsId ;
    @ApiModelProperty("物流单号")
    private String logisticsNo ;
    @ApiModelProperty("物流公司名称")
    private String logisticsName ;
    /**
     * The commodity type is a free string, and nothing here limits which values it may hold.
     */
    @ApiModelProperty("商品类型")
    private String commodityType ;

    public Long getOrderId() {
        return orderId;
    }

    public String getLogisticsId() {
        return logisticsId;
    }

    public String getLogisticsNo() {
        return logisticsNo;
    }

    public String getLogisticsName() {
        return logisticsName;
    }

    public String getCommodityType() {
        return commodityType;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setLogisticsId(String logisticsId) {
        this.logisticsId = logisticsId;
    }

    public void setLogisticsNo(String logisticsNo) {
        this.logisticsNo = logisticsNo;
    }

    public void setLogisticsName(String logisticsName) {
        this.logisticsName = logisticsName;
    }

    public void setCommodityType(String commodityType) {
        this.commodityType = commodityType;
    }
}
