/*
 * Carries the tracking result of one express shipment: the waybill number, the carrier and a list
 * of trace events. Each event has a time, a description and optional coordinates. Both classes are
 * Serializable with a fixed version id.
 */
package com.eldatia.order.api.module.response.mobileOrderManage;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class LogisticsResDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("快递单号")
    private String expressOrderNum;
    @ApiModelProperty("快递公司")
    private String expressCompany;
    @ApiModelProperty("")
    private List<LogisticsTraceList> traceList;

    @Data
    public static class LogisticsTraceList implements Serializable {
        private static final long serialVersionUID = 1L;

        @ApiModelProperty("到达时间")
        private String acceptTime;
        @ApiModelProperty("明细说明")
        private String acceptAddress;
        /**
         * The coordinates are boxed Doubles, so a trace point without a location can hold null.
         */
        @ApiModelProperty("经度")
        private Double acceptLongitude;
        @ApiModelProperty("纬度")
        private Double acceptLatitude;
    }
}
