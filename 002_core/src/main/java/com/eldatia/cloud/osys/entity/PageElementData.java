/*
 * Maps one row of page_element_data: a page element found by elementCode, whose content is kept as
 * a raw JSON string, with creator, reviser and creation time.
 */
package com.eldatia.cloud.osys.entity;

import java.util.Date;

import lombok.Data;

/**
 * 页面元素数据表 page_element_data
 */
@Data
public class PageElementData {
    private String id;
    /** 元素编码 */
    private String elementCode;
    /** 元素名称 */
    private String elementName;
    /** 元素数据（JSON） */
    private String jsonStr;
    private String creator;
    private String reviser;
    private Date createdTime;
}
