/*
 * Serves both as the filter for ad position list queries and as a returned row, filled from
 * QueryAdPositionSettingsReqDto by copying fields with the same names.
 */
package com.eldatia.cloud.osys.entityExt;

import lombok.Data;

import java.util.Date;

/**
 * 广告位（ad_position_setting）查询条件与列表行
 */
@Data
public class AdPositionSettingExt {

    private String positionId;
    /** 广告位名称 */
    private String positionName;
    /** 适用于，见 ActivityBelongToEnum */
    private String belongTo;
    /** 状态，见 IsEnableEnum */
    private String isEnable;
    private Date createTime;
}
