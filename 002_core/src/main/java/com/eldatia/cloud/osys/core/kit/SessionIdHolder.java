/*
 * Keeps one session id per thread in a ThreadLocal. For get to return it, set must run earlier on
 * the same thread; otherwise get returns null.
 */
package com.eldatia.cloud.osys.core.kit;

/**
 * 
 * <b>@description</b><br>
 * 缓存用户sessionId
 * 
 *
 */
public class SessionIdHolder {
    
    private static ThreadLocal<String> sessionIdCache = new ThreadLocal<String>();
    
    /**
     * 获取sessionId
     * 
     * @return
     */
    public static String get(){
        return sessionIdCache.get();
    }
    
    /**
     * 存储sessionId
     * 
     * @param sessionId
     */
    public static void set(String sessionId){
        sessionIdCache.set(sessionId);
    }

}
