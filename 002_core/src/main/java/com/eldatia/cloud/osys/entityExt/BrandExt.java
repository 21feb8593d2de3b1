package com.eldatia.cloud.osys.entityExt;

import com.eldatia.cloud.osys.entity.Brand;

/**
 * 品牌查询条件与结果
 */
public class BrandExt extends Brand {
}
