/*
 * Sale and distribution earnings of a product, carried as strings.
 */
package com.eldatia.cloud.osys.model.vo.response;

import lombok.Data;

/**
 * 商品收益：销售收益与分销收益
 */
@Data
public class ProductEarningVo {
    private String saleEarning;
    private String distributionEarning;
}
