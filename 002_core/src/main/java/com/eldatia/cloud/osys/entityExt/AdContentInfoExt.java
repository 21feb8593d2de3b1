/*
 * Serves both as the filter for ad_content_info list queries and as a returned list row;
 * QueryAdContentInfosReqDto fills the filter by copying its fields with the same names.
 */
package com.eldatia.cloud.osys.entityExt;

import lombok.Data;

import java.util.Date;

/**
 * 广告资源（ad_content_info）查询条件与列表行
 */
@Data
public class AdContentInfoExt {

    private String adId;
    /** 广告名称 */
    private String adName;
    /** 广告类型，见 AdTypesEnum */
    private String adType;
    /** 广告内容类型，见 AdContentTypeEnum */
    private String contentType;
    /** 广告来源，见 ActivityBelongToEnum */
    private String fromType;
    /** 是否上架："0" 上架，其它 下架 */
    private String isEnable;
    private Date createTime;
}
