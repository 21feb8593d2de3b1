/*
 * Maps one row of page_element_attr, describing a configurable page attribute by its English name
 * and display name, the options it allows, and the group given by belongTo, with audit fields.
 */
package com.eldatia.cloud.osys.entity;

import java.util.Date;

import lombok.Data;

/**
 * 页面元素属性表 page_element_attr
 */
@Data
public class PageElementAttr {
    private String id;
    /** 属性英文名 */
    private String attrEnname;
    /** 属性名称 */
    private String attrName;
    /** 属性可选值："值;描述,值;描述" */
    private String attrValue;
    /** 所属（9 基础，10 分享信息，11 头部信息，12 活动） */
    private String belongTo;
    private String creator;
    private String reviser;
    private Date createdTime;
}
