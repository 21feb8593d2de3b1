package com.eldatia.cloud.common.core.service;

import redis.clients.jedis.ShardedJedis;
import redis.clients.jedis.ShardedJedisPool;

/**
 * Stand-in for the maker's shared library (com.eldatia.cloud.common): province and area data, read from the shared
 * data Redis like the other shared data (CodisCacheService): hashes {@value #PROVINCE_AREA} and
 * {@value #PROVINCE_CODE_AREA}, field = province code, value = the code of the sales area (resp. the great
 * province) the province belongs to.
 */
public class AreaDataService {

    static final String PROVINCE_AREA = "area:provinceBelongAreaCode";
    static final String PROVINCE_CODE_AREA = "area:provinceCodeBelongAreaCode";

    private final ShardedJedisPool pool;

    public AreaDataService(ShardedJedisPool pool) {
        this.pool = pool;
    }

    /** The sales area code of the province, or null when the province is not listed. */
    public String queryProvinceBelongAreaCode(String provinceCode) {
        return get(PROVINCE_AREA, provinceCode);
    }

    /** The great-province code of the province, or null when the province is not listed. */
    public String queryProvinceCodeBelongAreaCode(String provinceCode) {
        return get(PROVINCE_CODE_AREA, provinceCode);
    }

    private String get(String hash, String provinceCode) {
        if (provinceCode == null) {
            return null;
        }
        try (ShardedJedis jedis = pool.getResource()) {
            return jedis.hget(hash, provinceCode);
        }
    }
}
