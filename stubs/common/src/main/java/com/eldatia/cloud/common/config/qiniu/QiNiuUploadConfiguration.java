package com.eldatia.cloud.common.config.qiniu;

import com.eldatia.cloud.common.core.service.QiNiuUploadService;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Stand-in for the maker's shared library (com.eldatia.cloud.common): the upload service (qiniu.local-path, qiniu.base-url).
 */
@Configuration
public class QiNiuUploadConfiguration {

    @Bean
    public QiNiuUploadService qiNiuUploadService(@Value("${qiniu.local-path}") String localPath, @Value("${qiniu.base-url}") String baseUrl) {
        return new QiNiuUploadService(localPath, baseUrl);
    }
}
