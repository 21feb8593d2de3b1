package com.eldatia.cloud.common.config.cache;

import org.springframework.context.annotation.Configuration;
import org.springframework.session.data.redis.config.annotation.web.http.EnableRedisHttpSession;

/**
 * Stand-in for the maker's shared library (com.eldatia.cloud.common): HTTP sessions kept in Redis (spring.redis.*).
 */
@Configuration
@EnableRedisHttpSession
public class SessionRedisConfiguration {
}
