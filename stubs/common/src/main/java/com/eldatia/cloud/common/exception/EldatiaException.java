package com.eldatia.cloud.common.exception;

/**
 * Stand-in for the maker's shared library (com.eldatia.cloud.common): the base unchecked exception.
 */
public class EldatiaException extends RuntimeException {

    public EldatiaException(String message) {
        super(message);
    }

    public EldatiaException(String message, Throwable cause) {
        super(message, cause);
    }
}
