/*
 * Starts the job service as a Spring Boot and Spring Cloud application and assembles its context.
 * Auto-configuration, class-based AspectJ proxies, transaction management, scheduling and Feign
 * clients are switched on. The listed shared configurations are imported, and one RestTemplate
 * bean is defined. The scheduled tasks under com.eldatia.cloud.osys are found by component
 * scanning, while the web configurer is registered through the import list.
 */
package com.eldatia.cloud.osys.job;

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

import java.nio.charset.StandardCharsets;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.web.client.RestTemplateBuilder;
import org.springframework.cloud.client.SpringCloudApplication;
import org.springframework.cloud.context.config.annotation.RefreshScope;
import org.springframework.cloud.netflix.feign.EnableFeignClients;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.EnableAspectJAutoProxy;
import org.springframework.context.annotation.Import;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.transaction.annotation.EnableTransactionManagement;
import org.springframework.web.client.RestTemplate;

@EnableAutoConfiguration
@EnableAspectJAutoProxy(proxyTargetClass = true)
@EnableTransactionManagement()
@EnableScheduling
@EnableFeignClients(basePackages = { "com.eldatia.cloud.osys", "com.eldatia.cloud.analyze.client", "com.eldatia.cloud.mobile.account.api.model.interfaces",
        "com.eldatia.order.api.module.interfaces", "com.eldatia.cloud.settlement.service" })
@ComponentScan({"com.eldatia.cloud.osys", "com.eldatia.cloud.analyze.client"})
@SpringCloudApplication
@RefreshScope
@Import({BaseConfiguration.class,
        MasterDataSourceProperties.class, SlaveDataSourceProperties.class, MasterSlaveDataSourceConfiguration.class,
        MybatisProperties.class, MybatisConfiguration.class, TransactionConfiguration.class,
        RedisBaseProperties.class, MyAutoLoadProperties.class, AutoLoadCacheConfiguration.class,
        AutoLoadCacheAspectj.class, SessionRedisConfiguration.class, WebLogAspect.class,
        ServiceClientConfiguration.class, OSystemServiceConfig.class, DataRedisConfiguration.class,
        OSystemJobAppConfigurer.class, QiNiuUploadConfiguration.class, CodisConfiguration.class,
        AreaDataService.class, Swagger2Configuration.class
})
public class OSystemJobApplication {

	// Registers the RestTemplate that SyncMarketProductTask autowires. The template is built with
	// a StringHttpMessageConverter fixed to UTF-8, which handles bodies requested as String, such
	// as the fetched market JSON.
	@Bean
	public RestTemplate getRestTemplate() {
		return new RestTemplateBuilder().additionalMessageConverters(new StringHttpMessageConverter(StandardCharsets.UTF_8)).build();
	}

    // Boots the context defined by the annotations above; the scheduled tasks begin firing once it
    // is running.
    public static void main(String[] args) {
        SpringApplication.run(OSystemJobApplication.class, args);
    }


}
