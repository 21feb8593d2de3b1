package com.eldatia.cloud.common.exception;

/**
 * Stand-in for the maker's shared library (com.eldatia.cloud.common): a business rule failed; the message is
 * shown to the user. Unchecked, so transactions roll back.
 */
public class BusinessException extends RuntimeException {

    private final String code;

    public BusinessException(String message) {
        this("-1", message);
    }

    public BusinessException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
