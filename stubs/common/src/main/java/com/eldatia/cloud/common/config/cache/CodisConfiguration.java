package com.eldatia.cloud.common.config.cache;

import com.eldatia.cloud.common.core.service.CodisCacheService;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import redis.clients.jedis.ShardedJedisPool;

/**
 * Stand-in for the maker's shared library (com.eldatia.cloud.common): the Codis cache service on the data Redis.
 */
@Configuration
public class CodisConfiguration {

    @Bean
    public CodisCacheService codisCacheService(ShardedJedisPool shardedJedisPool) {
        return new CodisCacheService(shardedJedisPool);
    }
}
