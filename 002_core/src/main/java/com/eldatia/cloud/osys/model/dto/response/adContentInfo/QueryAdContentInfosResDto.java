/*
 * List row for ad content; every field, including createTime, is a display string.
 */
package com.eldatia.cloud.osys.model.dto.response.adContentInfo;

import lombok.Data;

@Data
public class QueryAdContentInfosResDto {

    private String adId;
    private String adName;
    private String adType;
    private String contentType;
    /** 广告来源（描述） */
    private String fromType;
    /** 上架/下架 */
    private String isEnable;
    private String createTime;
}
