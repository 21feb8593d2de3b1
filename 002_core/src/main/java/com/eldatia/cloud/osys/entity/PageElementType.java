/*
 * Maps one row of page_element_type, pairing a type code with a display name, with creator,
 * reviser and creation time.
 */
package com.eldatia.cloud.osys.entity;

import java.util.Date;

import lombok.Data;

/**
 * 页面元素类型表 page_element_type
 */
@Data
public class PageElementType {
    private String id;
    /** 类型编码 */
    private String typeCode;
    /** 类型名称 */
    private String typeName;
    private String creator;
    private String reviser;
    private Date createdTime;
}
