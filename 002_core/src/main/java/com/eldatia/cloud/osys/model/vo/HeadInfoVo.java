/*
 * Header element data plus nested share data, with equals and hashCode also covering the inherited
 * fields.
 */
package com.eldatia.cloud.osys.model.vo;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 头部信息元素数据：附带分享信息
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class HeadInfoVo extends PageElementDataVo {
    private PageElementDataVo shareInfo;
}
