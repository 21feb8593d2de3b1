/*
 * Request for a per-user export of wallet flow or orders.
 */
package com.eldatia.cloud.osys.model.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import org.hibernate.validator.constraints.NotBlank;

/**
 * 导出用户的钱包流水或订单数据
 */
@Data
public class DataExportReqDto {
    @ApiModelProperty("导出类型 1:钱包流水 2:订单")
    private String exportType;
    @ApiModelProperty("平台 1:移动 2:批发通")
    private String platformType;
    @ApiModelProperty("手机号(用于文件名)")
    private String phone;
    /**
     * Only userId is validated. exportType, platformType and both dates may arrive blank, and the
     * dates stay yyyy-MM-dd strings here.
     */
    @ApiModelProperty("用户id")
    @NotBlank(message = "用户id不能为空")
    private String userId;
    @ApiModelProperty("开始日期 yyyy-MM-dd")
    private String startDate;
    @ApiModelProperty("结束日期 yyyy-MM-dd")
    private String endDate;
}
