/*
 * Holds the prepayment info string, with hand-written accessors instead of Lombok.
 */
package com.eldatia.order.api.module.response;

import io.swagger.annotations.ApiModelProperty;

public class PayResVo {
    @ApiModelProperty(value="预支付信息")
    private String advancePayInfo;

    /**
     * Leaves advancePayInfo null so frameworks such as Jackson can create the object and fill it
     * through the setter.
     */
    public PayResVo() {
    }

    public PayResVo(String advancePayInfo) {
        this.advancePayInfo = advancePayInfo;
    }

    public String getAdvancePayInfo() {
        return advancePayInfo;
    }

    public void setAdvancePayInfo(String advancePayInfo) {
        this.advancePayInfo = advancePayInfo;
    }
}
