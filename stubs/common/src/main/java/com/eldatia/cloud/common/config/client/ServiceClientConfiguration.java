package com.eldatia.cloud.common.config.client;

import feign.Request;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Stand-in for the maker's shared library (com.eldatia.cloud.common): Feign client setup: the time-outs of the
 * remote calls (feign.connect-timeout, feign.read-timeout).
 */
@Configuration
public class ServiceClientConfiguration {

    @Bean
    public Request.Options feignOptions(@Value("${feign.connect-timeout:5000}") int connectTimeout, @Value("${feign.read-timeout:30000}") int readTimeout) {
        return new Request.Options(connectTimeout, readTimeout);
    }
}
