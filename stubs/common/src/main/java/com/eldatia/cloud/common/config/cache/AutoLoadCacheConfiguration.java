package com.eldatia.cloud.common.config.cache;

import com.eldatia.cloud.common.config.cache.autoload.MyAutoLoadProperties;
import com.jarvis.cache.CacheHandler;
import com.jarvis.cache.redis.ShardedJedisCacheManager;
import com.jarvis.cache.script.SpringELParser;
import com.jarvis.cache.serializer.FastjsonSerializer;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import redis.clients.jedis.ShardedJedisPool;

/**
 * Stand-in for the maker's shared library (com.eldatia.cloud.common): autoload-cache on the data Redis.
 */
@Configuration
public class AutoLoadCacheConfiguration {

    @Bean(destroyMethod = "destroy")
    public CacheHandler cacheHandler(MyAutoLoadProperties config, ShardedJedisPool shardedJedisPool) {
        ShardedJedisCacheManager cacheManager = new ShardedJedisCacheManager(config, new FastjsonSerializer());
        cacheManager.setShardedJedisPool(shardedJedisPool);
        return new CacheHandler(cacheManager, new SpringELParser());
    }
}
