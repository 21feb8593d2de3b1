/*
 * Stores cart snapshots as JSON in a Redis hash on a sharded pool. The outer key comes from the
 * caller, and each field is a shop id, with a null shop id mapped to the field "APP". Every method
 * borrows a connection and closes it in finally, which returns it to the pool.
 */
package com.eldatia.order.service;

import com.eldatia.cloud.common.utils.json.JsonUtil;
import com.eldatia.order.helper.bo.OrderCartCacheEntity;

import java.util.Objects;
import java.util.Optional;

import org.apache.commons.lang3.math.NumberUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import redis.clients.jedis.ShardedJedis;
import redis.clients.jedis.ShardedJedisPool;

@Service
public class CartRedisHelper {

    /**
     * Expiry applies to the whole hash, so each put restarts the 180-second lifetime of every shop
     * entry under the key.
     */
    private static final int EXPIRE_SECONDS = 180;
    private static final String APP = "APP";

    @Autowired
    private ShardedJedisPool shardedJedisPool;

    public Long putCartCache(String key, String currentShopId, OrderCartCacheEntity cacheEntity) {
        ShardedJedis resource = null;
        try {
            resource = shardedJedisPool.getResource();

            // A null entity writes nothing and returns zero; the borrowed connection is still
            // closed by the finally block.
            if (cacheEntity == null) {
                return NumberUtils.LONG_ZERO;
            }

            String value = JsonUtil.toJson(cacheEntity);

            resource.hset(key, getShopId(currentShopId), value);
            // Returns the Redis EXPIRE reply, which is 1 when the timeout was set.
            Long expire = resource.expire(key, EXPIRE_SECONDS);

            return expire;
        } finally {
            Objects.requireNonNull(resource).close();
        }
    }

    public OrderCartCacheEntity getCartCache(String key, String currentShopId) {
        ShardedJedis resource = null;
        try {
            resource = shardedJedisPool.getResource();

            String cache = resource.hget(key, getShopId(currentShopId));
            return JsonUtil.toBean(cache, OrderCartCacheEntity.class);
        } finally {
            Objects.requireNonNull(resource).close();
        }
    }

    public Long removeCartCache(String key) {
        ShardedJedis resource = null;
        try {
            resource = shardedJedisPool.getResource();

            // Deletes the whole hash, not a single shop field; the reply is the number of keys
            // removed, 0 or 1.
            Long expire = resource.del(key);
            return expire;
        } finally {
            Objects.requireNonNull(resource).close();
        }

    }

    private String getShopId(String currentShopId) {
        return Optional.ofNullable(currentShopId).orElse(APP);
    }

}
