package com.eldatia.cloud.common.config.datasource;

import com.eldatia.cloud.common.config.datasource.conf.MasterDataSourceProperties;
import com.eldatia.cloud.common.config.datasource.conf.SlaveDataSourceProperties;

import javax.sql.DataSource;

import org.springframework.boot.autoconfigure.jdbc.DataSourceBuilder;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Primary;

/**
 * Stand-in for the maker's shared library (com.eldatia.cloud.common): the master (primary, used by MyBatis and
 * the transactions) and slave connection pools.
 */
@Configuration
public class MasterSlaveDataSourceConfiguration {

    @Bean
    @Primary
    public DataSource masterDataSource(MasterDataSourceProperties p) {
        return build(p.getDriverClassName(), p.getUrl(), p.getUsername(), p.getPassword());
    }

    @Bean
    public DataSource slaveDataSource(SlaveDataSourceProperties p) {
        return build(p.getDriverClassName(), p.getUrl(), p.getUsername(), p.getPassword());
    }

    private DataSource build(String driver, String url, String user, String password) {
        return DataSourceBuilder.create().driverClassName(driver).url(url).username(user).password(password).build();
    }
}
