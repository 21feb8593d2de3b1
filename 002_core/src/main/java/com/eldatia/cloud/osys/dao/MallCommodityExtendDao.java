/*
 * MyBatis mapper that reads a commodity's extension row, which holds its third-store commission,
 * by productId.
 */
package com.eldatia.cloud.osys.dao;

import com.eldatia.cloud.osys.entity.MallCommodityExtend;

/**
 * 商品扩展表 mall_commodity_extend
 */
public interface MallCommodityExtendDao {

    MallCommodityExtend selectSingleByProductId(String productId);
}
