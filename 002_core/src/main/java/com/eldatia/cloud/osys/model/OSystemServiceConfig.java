package com.eldatia.cloud.osys.model;

import org.springframework.cloud.netflix.feign.EnableFeignClients;
import org.springframework.context.annotation.Configuration;

/**
 * osystem调用的外部服务客户端：搜索服务的接口不在应用的Feign扫描包内，在此开启。
 */
@Configuration
@EnableFeignClients(basePackages = "com.eldatia.cloud.search.interfaces")
public class OSystemServiceConfig {

}
