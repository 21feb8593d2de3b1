package com.eldatia.cloud.common.config.mybatis.conf;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * Stand-in for the maker's shared library (com.eldatia.cloud.common): MyBatis settings (eldatia.mybatis.*).
 */
@Data
@ConfigurationProperties(prefix = "eldatia.mybatis")
public class MybatisProperties {

    /** mapper XML locations, e.g. classpath*:mapper/*.xml */
    private String mapperLocations = "classpath*:mapper/**/*.xml";
    /** PageHelper dialect */
    private String dialect = "mysql";
}
