/*
 * Boots the osys Spring Cloud service: main hands this class to SpringApplication, and its
 * annotations turn on auto-configuration, class-based AspectJ proxies, annotation-driven
 * transactions, Feign clients and the Hystrix dashboard. Beans arrive by two routes. One is
 * component scanning of the osys and analyze client packages. The other is the explicit @Import
 * list of shared configuration for master/slave data sources, MyBatis, Redis and Codis caching,
 * sessions, logging, uploads, messaging and Swagger. Classes outside the scanned packages reach
 * the context only through that list or a Feign package entry.
 */
package com.eldatia.cloud.osys;

import com.eldatia.cloud.common.config.BaseConfiguration;
import com.eldatia.cloud.common.config.cache.AutoLoadCacheAspectj;
import com.eldatia.cloud.common.config.cache.AutoLoadCacheConfiguration;
import com.eldatia.cloud.common.config.cache.CodisConfiguration;
import com.eldatia.cloud.common.config.cache.DataRedisConfiguration;
import com.eldatia.cloud.common.config.cache.SessionRedisConfiguration;
import com.eldatia.cloud.common.config.cache.autoload.MyAutoLoadProperties;
import com.eldatia.cloud.common.config.cache.base.RedisBaseProperties;
import com.eldatia.cloud.common.config.client.ServiceClientConfiguration;
import com.eldatia.cloud.common.config.datasource.MasterSlaveDataSourceConfiguration;
import com.eldatia.cloud.common.config.datasource.conf.MasterDataSourceProperties;
import com.eldatia.cloud.common.config.datasource.conf.SlaveDataSourceProperties;
import com.eldatia.cloud.common.config.mybatis.MybatisConfiguration;
import com.eldatia.cloud.common.config.mybatis.conf.MybatisProperties;
import com.eldatia.cloud.common.config.qiniu.QiNiuUploadConfiguration;
import com.eldatia.cloud.common.config.transation.TransactionConfiguration;
import com.eldatia.cloud.common.config.web.Swagger2Configuration;
import com.eldatia.cloud.common.config.web.WebLogAspect;
import com.eldatia.cloud.common.core.service.AreaDataService;
import com.eldatia.cloud.osys.model.OSystemServiceConfig;
import com.eldatia.cloud.osys.mq.ActiveMQConfiguration;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.cloud.client.SpringCloudApplication;
import org.springframework.cloud.context.config.annotation.RefreshScope;
import org.springframework.cloud.netflix.feign.EnableFeignClients;
import org.springframework.cloud.netflix.hystrix.dashboard.EnableHystrixDashboard;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.EnableAspectJAutoProxy;
import org.springframework.context.annotation.Import;
import org.springframework.transaction.annotation.EnableTransactionManagement;

/**
 * proxyTargetClass makes proxies subclass the bean class, so the imported aspects and the
 * transaction advice also wrap beans that implement no interface, and such beans can still be
 * injected by their concrete type. Feign interfaces are found in all five listed packages, while
 * ordinary components are scanned only in the first two.
 */
@SpringCloudApplication
@EnableAutoConfiguration
@EnableAspectJAutoProxy(proxyTargetClass = true)
@EnableTransactionManagement
@EnableFeignClients(basePackages = {
        "com.eldatia.cloud.osys",
        "com.eldatia.cloud.analyze.client",
        "com.eldatia.cloud.mobile.account.api.model.interfaces",
        "com.eldatia.order.api.module.interfaces",
        "com.eldatia.cloud.settlement.service"
})
@ComponentScan({
        "com.eldatia.cloud.osys",
        "com.eldatia.cloud.analyze.client"
})
@EnableHystrixDashboard
@RefreshScope
@Import({
        // Each class here is registered as a bean even where no scan reaches it.
        // OSystemWebAppConfigurer carries no annotation of its own, so taking it out of this list
        // would drop its interceptor and exception resolver.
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
        SessionRedisConfiguration.class,
        WebLogAspect.class,
        ServiceClientConfiguration.class,
        OSystemServiceConfig.class,
        DataRedisConfiguration.class,
        OSystemWebAppConfigurer.class,
        QiNiuUploadConfiguration.class,
        CodisConfiguration.class,
        AreaDataService.class,
        ActiveMQConfiguration.class,
        Swagger2Configuration.class
})
public class OSystemApplication {


    // Command-line arguments pass through to Spring, so properties can be overridden at launch.
    public static void main(String[] args) {
        SpringApplication.run(OSystemApplication.class, args);
    }
}
