package com.eldatia.cloud.common.core.service;

import java.util.Map;

import redis.clients.jedis.ShardedJedis;
import redis.clients.jedis.ShardedJedisPool;

/**
 * Stand-in for the maker's shared library (com.eldatia.cloud.common): reads of the shared (Codis) Redis cache.
 */
public class CodisCacheService {

    private final ShardedJedisPool pool;

    public CodisCacheService(ShardedJedisPool pool) {
        this.pool = pool;
    }

    public Map<String, String> hGetAll(String key) {
        try (ShardedJedis jedis = pool.getResource()) {
            return jedis.hgetAll(key);
        }
    }
}
