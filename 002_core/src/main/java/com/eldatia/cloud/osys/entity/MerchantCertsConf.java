/*
 * Lombok @Data entry of the qualification library, with Swagger field notes and audit fields.
 */
package com.eldatia.cloud.osys.entity;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * 资质库
 */
@Data
public class MerchantCertsConf {

    @ApiModelProperty("id")
    private String id;

    @ApiModelProperty("资质名称")
    private String certName;

    @ApiModelProperty("是否必须 1-是 0-否")
    private Integer isRequire;

    /**
     * A valid row is 1 here, whereas CategoryCertRequire marks valid rows with 0; both mark
     * deleted rows with -1.
     */
    @ApiModelProperty("状态 1-有效 -1-已删除")
    private Integer status;

    @ApiModelProperty("创建人")
    private String creator;

    @ApiModelProperty("创建时间")
    private Date createTime;

    @ApiModelProperty("修改人")
    private String reviser;

    @ApiModelProperty("修改时间")
    private Date reviseTime;
}
