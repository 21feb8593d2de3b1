/*
 * Extends a commodity record with display names for its three category levels and its brand;
 * Lombok equality and hash code also cover the inherited fields.
 */
package com.eldatia.cloud.osys.entityExt;

import com.eldatia.cloud.osys.entity.MallCommodityInfo;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 商品信息：查询条件与查询结果，带分类名称（commodity_category_v3）和品牌名称
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MallCommodityInfoExt extends MallCommodityInfo {
    private String category1Name;
    private String category2Name;
    private String category3Name;
    private String brandName;
}
