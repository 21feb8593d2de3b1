/*
 * Maps the integer reissue-type codes stored for helpdesk reissues to constants and Chinese
 * labels. getDesc(Integer) goes through getEnum, so both return null for an unknown or null code.
 */
package com.eldatia.cloud.osys.model.enums;

/**
 * 客服补发类型：1 新人券，2 现金券(卡包)，3 提现金额
 */
public enum AccountHelpdeskReissueLogReissueTypeEnum {
    NEW_USER_TICKET(1, "新人券"), CARD_BAG(2, "现金券"), WITHDRAWAL_AMOUNT(3, "提现金额");

    private int code;
    private String desc;

    AccountHelpdeskReissueLogReissueTypeEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public static AccountHelpdeskReissueLogReissueTypeEnum getEnum(Integer code) {
        for (AccountHelpdeskReissueLogReissueTypeEnum e : values()) {
            // The null check comes first because comparing e.code with a null Integer would unbox
            // it and throw.
            if (code != null && e.code == code) {
                return e;
            }
        }
        return null;
    }

    public static String getDesc(Integer code) {
        AccountHelpdeskReissueLogReissueTypeEnum e = getEnum(code);
        return e == null ? null : e.desc;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
