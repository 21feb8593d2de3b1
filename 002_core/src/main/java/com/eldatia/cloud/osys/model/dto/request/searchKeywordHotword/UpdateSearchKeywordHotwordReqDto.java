/*
 * Input for adding and editing a hot keyword; unlike the list query, isEnable here is an Integer
 * code.
 */
package com.eldatia.cloud.osys.model.dto.request.searchKeywordHotword;

import lombok.Data;

/**
 * 添加（id 不用）与编辑热门关键词
 */
@Data
public class UpdateSearchKeywordHotwordReqDto {

    private String id;
    /** 热门关键词，不超过10个字 */
    private String keyword;
    /** 客户端类型 */
    private Integer appType;
    /** 是否可用：0 启用，1 禁用 */
    private Integer isEnable;
}
