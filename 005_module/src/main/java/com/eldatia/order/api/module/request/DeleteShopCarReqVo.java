/*
 * Holds an array of cart ids, so several entries go in one request.
 */
package com.eldatia.order.api.module.request;

import lombok.Data;

@Data
public class DeleteShopCarReqVo {
    String[] carId;
}
