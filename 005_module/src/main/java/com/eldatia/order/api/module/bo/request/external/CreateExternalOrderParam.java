/*
 * Pairs one external order id with lists of order records and product records; Lombok @Data
 * generates all accessors.
 */
package com.eldatia.order.api.module.bo.request.external;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class CreateExternalOrderParam implements Serializable {
    private String externalOrderId;
    private List<ExternalOrder> externalOrder;
    private List<ExternalOrderProduct> externalOrderProduct;
}
