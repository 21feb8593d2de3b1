/*
 * Holder for three freight amounts, for platform, third-party and distribution, as BigDecimal
 * values with Lombok accessors.
 */
package com.eldatia.order.api.module.response;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class FreightListResVo {

    private BigDecimal platform;

    private BigDecimal thirdParty;

    private BigDecimal distribution;


}
