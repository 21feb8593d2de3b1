/*
 * Status codes for helpdesk reissue records. There is no lookup, so callers compare getCode()
 * values themselves.
 */
package com.eldatia.cloud.osys.model.enums;

/**
 * 客服补发记录状态：1 已补发，2 已扣除
 */
public enum AccountHelpdeskReissueLogStatusEnum {
    REISSUED(1), SUBTRACTED(2);

    private Integer code;

    AccountHelpdeskReissueLogStatusEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
