package com.eldatia.cloud.osys.entityExt;

import com.eldatia.cloud.osys.entity.CommodityCategoryV2;

/**
 * 商品分类V2查询结果
 */
public class CommodityCategoryV2Ext extends CommodityCategoryV2 {
}
