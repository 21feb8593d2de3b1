/*
 * Carries a client's province code and the list of product ids whose information is requested.
 */
package com.eldatia.cloud.osys.model.dto.request;

import lombok.Data;

import java.util.List;

/**
 * 客户端取商品信息：省份编码与商品id
 */
@Data
public class GetProductInfosReqDTO {
    private String provinceCode;
    private List<String> productIds;
}
