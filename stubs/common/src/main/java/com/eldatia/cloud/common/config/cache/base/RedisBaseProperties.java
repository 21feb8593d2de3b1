package com.eldatia.cloud.common.config.cache.base;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * Stand-in for the maker's shared library (com.eldatia.cloud.common): the data Redis settings (eldatia.redis.*).
 */
@Data
@ConfigurationProperties(prefix = "eldatia.redis")
public class RedisBaseProperties {

    private String host = "127.0.0.1";
    private int port = 6379;
    private int timeout = 2000;
    private int maxTotal = 16;
}
