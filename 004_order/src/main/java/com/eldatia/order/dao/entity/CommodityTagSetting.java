/*
 * Serializable bean holding a string tagType and an Integer subType, with Lombok accessors.
 */
package com.eldatia.order.dao.entity;

import lombok.Data;

import java.io.Serializable;

/**
 * 表 commodity_tag_setting
 */
@Data
public class CommodityTagSetting implements Serializable {
    private static final long serialVersionUID = 1L;

    private String tagType;
    private Integer subType;
}
