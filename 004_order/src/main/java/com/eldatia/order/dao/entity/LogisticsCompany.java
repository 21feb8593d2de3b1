/*
 * Serializable record of a courier company: an id, a code and a Chinese display name, plus
 * creation time and creator. Lombok @Data supplies its accessors, equals, hashCode and toString.
 */
package com.eldatia.order.dao.entity;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class LogisticsCompany implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "id")
    private String logisticsId;

    @ApiModelProperty("快递公司代码")
    private String logisticsCode;

    @ApiModelProperty("快递公司中文名称")
    private String logisticsName;

    @ApiModelProperty(value = "")
    private Date createDate;

    @ApiModelProperty("")
    private String creator;

}
