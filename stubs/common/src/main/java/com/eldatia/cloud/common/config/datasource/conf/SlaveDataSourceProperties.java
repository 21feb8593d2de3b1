package com.eldatia.cloud.common.config.datasource.conf;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * Stand-in for the maker's shared library (com.eldatia.cloud.common): the slave database's settings (datasource.slave.*).
 */
@Data
@ConfigurationProperties(prefix = "datasource.slave")
public class SlaveDataSourceProperties {

    private String driverClassName = "org.mariadb.jdbc.Driver";
    private String url;
    private String username;
    private String password;
}
