package com.eldatia.cloud.common.config.cache;

import com.eldatia.cloud.common.config.cache.base.RedisBaseProperties;

import java.util.Collections;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import redis.clients.jedis.JedisPoolConfig;
import redis.clients.jedis.JedisShardInfo;
import redis.clients.jedis.ShardedJedisPool;

/**
 * Stand-in for the maker's shared library (com.eldatia.cloud.common): the pool of the data Redis.
 */
@Configuration
public class DataRedisConfiguration {

    @Bean(destroyMethod = "close")
    public ShardedJedisPool shardedJedisPool(RedisBaseProperties properties) {
        JedisPoolConfig config = new JedisPoolConfig();
        config.setMaxTotal(properties.getMaxTotal());
        JedisShardInfo shard = new JedisShardInfo(properties.getHost(), properties.getPort(), properties.getTimeout());
        return new ShardedJedisPool(config, Collections.singletonList(shard));
    }
}
