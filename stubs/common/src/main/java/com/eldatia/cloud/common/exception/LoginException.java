package com.eldatia.cloud.common.exception;

/**
 * Stand-in for the maker's shared library (com.eldatia.cloud.common): thrown when no user is signed in.
 */
public class LoginException extends RuntimeException {

    public LoginException() {
        super("用户未登录");
    }
}
