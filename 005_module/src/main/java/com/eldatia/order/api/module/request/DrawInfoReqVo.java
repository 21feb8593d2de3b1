/*
 * Wraps a single shop id, with Lombok getters and setters but no equals or toString.
 */
package com.eldatia.order.api.module.request;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DrawInfoReqVo {
    String shopId;
}
