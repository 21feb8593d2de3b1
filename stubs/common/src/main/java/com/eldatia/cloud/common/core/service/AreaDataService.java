package com.eldatia.cloud.common.core.service;

import redis.clients.jedis.ShardedJedis;
import redis.clients.jedis.ShardedJedisPool;

/**
 * Stand-in for the maker's shared library (com.eldatia.cloud.common): province and area data, read from the shared
 * data Redis like the other shared data (CodisCacheService): hash {@value #PROVINCE_CODE_AREA}, field = province
 * code, value = the code of the area (great province) it belongs to.
 */
public class AreaDataService {

    static final String PROVINCE_CODE_AREA = "area:provinceCodeBelongAreaCode";

    private final ShardedJedisPool pool;

    public AreaDataService(ShardedJedisPool pool) {
        this.pool = pool;
    }

    /** The area code of the province, or null when the province is not listed. */
    public String queryProvinceCodeBelongAreaCode(String provinceCode) {
        if (provinceCode == null) {
            return null;
        }
        try (ShardedJedis jedis = pool.getResource()) {
            return jedis.hget(PROVINCE_CODE_AREA, provinceCode);
        }
    }
}
