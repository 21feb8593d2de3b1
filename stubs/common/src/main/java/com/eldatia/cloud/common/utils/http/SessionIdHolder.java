package com.eldatia.cloud.common.utils.http;

/**
 * Stand-in for the maker's shared library (com.eldatia.cloud.common): the session id of the current request's thread.
 */
public final class SessionIdHolder {

    private static final ThreadLocal<String> SESSION_ID = new ThreadLocal<>();

    private SessionIdHolder() {
    }

    public static String get() {
        return SESSION_ID.get();
    }

    public static void set(String sessionId) {
        SESSION_ID.set(sessionId);
    }
}
