/*
 * Carries the request to record an invoice on an order: the order id, the logistics number and
 * company code used to ship the invoice, and an electronic invoice image. It uses plain getters
 * and setters and has no other logic.
 */
package com.eldatia.order.api.module.response.mobileOrderManage.distribution;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

@ApiModel(description = "录入发票请求参数")
public class InvoiceReqVo {
    @ApiModelProperty("订单id")
    @NotNull(message = "订单号不予许为空")
    private Long orderId;

    @ApiModelProperty("发票物流编号")
    private String invoiceLogisticsNo;

    @ApiModelProperty("发票物流公司编码")
    private String invoiceLogisticsCode;

    @ApiModelProperty("电子发票图片")
    private String taxBillImg;

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getInvoiceLogisticsNo() {
        return invoiceLogisticsNo;
    }

    public void setInvoiceLogisticsNo(String invoiceLogisticsNo) {
        this.invoiceLogisticsNo = invoiceLogisticsNo;
    }

    public String getInvoiceLogisticsCode() {
        return invoiceLogisticsCode;
    }

    public void setInvoiceLogisticsCode(String invoiceLogisticsCode) {
        this.invoiceLogisticsCode = invoiceLogisticsCode;
    }

    public String getTaxBillImg() {
        return taxBillImg;
    }

    public void setTaxBillImg(String taxBillImg) {
        this.taxBillImg = taxBillImg;
    }
}
