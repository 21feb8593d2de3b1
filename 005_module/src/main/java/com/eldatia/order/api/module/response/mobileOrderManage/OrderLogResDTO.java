/*
 * Holds no fields, so @Data gives it only equals, hashCode and toString.
 */
package com.eldatia.order.api.module.response.mobileOrderManage;

import lombok.Data;

@Data
public class OrderLogResDTO {

}
