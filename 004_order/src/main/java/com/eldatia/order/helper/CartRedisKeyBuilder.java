/*
 * Builds the Redis key for a user's order cart from the user id and the client type, and rejects
 * null for either value.
 */
package com.eldatia.order.helper;

public class CartRedisKeyBuilder {

    private static final String ORDER_CART = "ORDER_CART";
    /**
     * 参数分隔符
     */
    private static final String OPTION = ":";

    public static String createKey(String userId, String clientType) {
        return createKey(userId, clientType, null);
    }
    /**
     * 生成对应规则的key
     * 
     * @param userId
     * @param clientType 客户端类型
     * @param currentShopId
     * @return
     */
    public static String createKey(String userId, String clientType, String currentShopId) {
        // Both checks run before the key is built, so a null value throws IllegalArgumentException
        // and never produces a key.
        if (userId == null) {
            throw new IllegalArgumentException("用户id为空!");
        }
        if (clientType == null) {
            throw new IllegalArgumentException("clientType为空!");
        }
        return initKey(userId, clientType);
    }
    private static String initKey(String userId, String clientType) {
        // The parts are joined with ':', so user 'u1' on client 'app' gives 'ORDER_CART:u1:app'.
        return ORDER_CART + OPTION + userId + OPTION + clientType;
    }
}
