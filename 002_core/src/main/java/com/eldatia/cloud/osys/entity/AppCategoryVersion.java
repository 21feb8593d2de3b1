/*
 * Lombok @Data row for one APP display category version. It records the platform it belongs to,
 * the clients it applies to, and its draft, released or closed state.
 */
package com.eldatia.cloud.osys.entity;

import lombok.Data;

import java.util.Date;

/**
 * APP展示分类版本（app_category_version）
 */
@Data
public class AppCategoryVersion {
    private String versionId;
    private Integer versionNo;
    /** 2 橙果生活 3 橙果批发 4 橙果移动 */
    private Integer belongTo;
    /** 0 是 1 否 */
    private Integer isAndroid;
    /**
     * Uses the same 0 yes / 1 no coding as isAndroid, as does isH5.
     */
    private Integer isIos;
    private Integer isH5;
    /** 0 草稿 2 发布 3 关闭 */
    private String isEnable;
    private String remarks;
    private String creator;
    private Date createdTime;
    private String reviser;
    private Date reviseTime;
}
