/*
 * Query for product info by ids, scoped to the region code a province belongs to.
 */
package com.eldatia.cloud.osys.model.vo.request;

import lombok.Data;

import java.util.List;

/**
 * 商品信息查询条件：商品id与省份所在区域
 */
@Data
public class SelectProductInfosQuery {
    private List<String> productIds;
    private String provinceBelongAreaCode;
}
