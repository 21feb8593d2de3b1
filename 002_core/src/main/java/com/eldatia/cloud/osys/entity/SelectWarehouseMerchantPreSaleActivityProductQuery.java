package com.eldatia.cloud.osys.entity;

/**
 * 仓供、移动商城商家、预售商品（平台直营、分销入仓、预售）的查询条件
 */
public class SelectWarehouseMerchantPreSaleActivityProductQuery {
}
