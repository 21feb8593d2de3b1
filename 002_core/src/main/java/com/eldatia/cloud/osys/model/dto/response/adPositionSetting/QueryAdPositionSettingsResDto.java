/*
 * List row for ad positions, with belongTo and isEnable already as descriptions and createTime as
 * a string.
 */
package com.eldatia.cloud.osys.model.dto.response.adPositionSetting;

import lombok.Data;

@Data
public class QueryAdPositionSettingsResDto {

    private String positionId;
    private String positionName;
    /** 适用于（描述） */
    private String belongTo;
    /** 状态（描述） */
    private String isEnable;
    private String createTime;
}
