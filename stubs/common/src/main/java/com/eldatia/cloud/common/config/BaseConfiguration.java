package com.eldatia.cloud.common.config;

import com.eldatia.cloud.common.core.base.ApplicationContextHolder;
import com.eldatia.cloud.common.core.service.SendEmailService;
import com.eldatia.cloud.common.utils.common.IDLongKey;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Stand-in for the maker's shared library (com.eldatia.cloud.common): the beans every application needs.
 */
@Configuration
public class BaseConfiguration {

    @Bean
    public ApplicationContextHolder applicationContextHolder() {
        return new ApplicationContextHolder();
    }

    @Bean
    public IDLongKey idLongKey() {
        return new IDLongKey();
    }

    @Bean
    public SendEmailService sendEmailService() {
        return new SendEmailService();
    }
}
