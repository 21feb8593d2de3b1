package com.eldatia.cloud.mobile.account.api.model.enums;

/**
 * Stand-in for the mobile account service's API module: the money types of an account.
 */
public enum AccountMoneyEnum {
    PACKAGE_MONEY(1), CAN_TAKE_MONEY(2);

    private final Integer type;

    AccountMoneyEnum(Integer type) {
        this.type = type;
    }

    public Integer getType() {
        return type;
    }
}
