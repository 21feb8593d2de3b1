/*
 * Paging fields plus filters; the filter names match AdContentInfoExt, so renaming either side
 * quietly drops that filter from the property copy.
 */
package com.eldatia.cloud.osys.model.dto.request.adContentInfo;

import lombok.Data;

/**
 * 分页查询广告资源：条件按同名属性复制到 AdContentInfoExt
 */
@Data
public class QueryAdContentInfosReqDto {

    private int pageIndex;
    private int pageSize;
    /** 广告名称（模糊） */
    private String adName;
    private String adType;
    private String contentType;
    private String fromType;
    private String isEnable;
}
