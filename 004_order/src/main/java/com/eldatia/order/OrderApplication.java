/*
 * Starts the order service as a Spring Cloud application. @SpringCloudApplication combines Boot
 * auto-configuration with service discovery and circuit breaking. proxyTargetClass = true makes
 * AOP and transaction proxies subclass the bean class, so beans injected by their concrete class
 * keep working. Feign clients are created only for interfaces inside the listed basePackages, so a
 * client added in another package needs its package listed here. Shared data source, MyBatis,
 * transaction, cache and client configuration come in through @Import.
 */
package com.eldatia.order;

import com.eldatia.cloud.common.config.BaseConfiguration;
import com.eldatia.cloud.common.config.cache.AutoLoadCacheAspectj;
import com.eldatia.cloud.common.config.cache.AutoLoadCacheConfiguration;
import com.eldatia.cloud.common.config.cache.DataRedisConfiguration;
import com.eldatia.cloud.common.config.cache.autoload.MyAutoLoadProperties;
import com.eldatia.cloud.common.config.cache.base.RedisBaseProperties;
import com.eldatia.cloud.common.config.client.ServiceClientConfiguration;
import com.eldatia.cloud.common.config.datasource.MasterSlaveDataSourceConfiguration;
import com.eldatia.cloud.common.config.datasource.conf.MasterDataSourceProperties;
import com.eldatia.cloud.common.config.datasource.conf.SlaveDataSourceProperties;
import com.eldatia.cloud.common.config.mybatis.MybatisConfiguration;
import com.eldatia.cloud.common.config.mybatis.conf.MybatisProperties;
import com.eldatia.cloud.common.config.transation.TransactionConfiguration;
import com.eldatia.cloud.common.core.service.AreaDataService;

import org.springframework.boot.SpringApplication;
import org.springframework.cloud.client.SpringCloudApplication;
import org.springframework.cloud.netflix.feign.EnableFeignClients;
import org.springframework.context.annotation.EnableAspectJAutoProxy;
import org.springframework.context.annotation.Import;
import org.springframework.transaction.annotation.EnableTransactionManagement;

/**
 * The order service (mall-h2h-order): its services, MyBatis mappers (com.eldatia.order.dao.mapper
 * and .mapperExt, see eldatia.mybatis.base-packages) and JMS beans, with the remote services it
 * calls through Feign and Hystrix.
 */
@SpringCloudApplication
@EnableAspectJAutoProxy(proxyTargetClass = true)
@EnableTransactionManagement
@EnableFeignClients(basePackages = {
        "com.eldatia.order.api.module.interfaces",
        "com.eldatia.cloud.commodity.interfaces",
        "com.eldatia.cloud.member.interfaces",
        "com.eldatia.cloud.mobile.account.api.model.interfaces",
        "com.eldatia.cloud.promotion.interfaces",
        "com.eldatia.cloud.search.interfaces",
        "com.eldatia.cloud.stock.api.feign",
        "com.eldatia.redpacket.api.module.interfaces"
})
@Import({
        // The common configuration lies outside com.eldatia.order, so each class is listed here.
        BaseConfiguration.class,
        MasterDataSourceProperties.class,
        SlaveDataSourceProperties.class,
        MasterSlaveDataSourceConfiguration.class,
        MybatisProperties.class,
        MybatisConfiguration.class,
        TransactionConfiguration.class,
        RedisBaseProperties.class,
        MyAutoLoadProperties.class,
        AutoLoadCacheConfiguration.class,
        AutoLoadCacheAspectj.class,
        DataRedisConfiguration.class,
        ServiceClientConfiguration.class,
        // BaseConfiguration also gives IDLongKey and SendEmailService
        AreaDataService.class
})
public class OrderApplication {

    // Passing OrderApplication as the primary source lets the annotations above decide component
    // scanning, Feign registration and the imported configuration, and args reach Spring as
    // property overrides.
    public static void main(String[] args) {
        SpringApplication.run(OrderApplication.class, args);
    }
}
