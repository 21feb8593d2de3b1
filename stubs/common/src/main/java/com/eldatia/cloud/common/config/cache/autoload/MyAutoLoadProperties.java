package com.eldatia.cloud.common.config.cache.autoload;

import com.jarvis.cache.to.AutoLoadConfig;
import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * Stand-in for the maker's shared library (com.eldatia.cloud.common): autoload-cache settings (autoload.cache.*).
 */
@ConfigurationProperties(prefix = "autoload.cache")
public class MyAutoLoadProperties extends AutoLoadConfig {
}
