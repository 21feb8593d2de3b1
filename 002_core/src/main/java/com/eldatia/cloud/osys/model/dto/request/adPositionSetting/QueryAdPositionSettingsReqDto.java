/*
 * Paging plus ad position filters; the names must match AdPositionSettingExt, or the property copy
 * skips them.
 */
package com.eldatia.cloud.osys.model.dto.request.adPositionSetting;

import lombok.Data;

/**
 * 分页查询广告位：条件按同名属性复制到 AdPositionSettingExt
 */
@Data
public class QueryAdPositionSettingsReqDto {

    private int pageIndex;
    private int pageSize;
    /** 广告位名称（模糊） */
    private String positionName;
    private String belongTo;
    private String isEnable;
}
