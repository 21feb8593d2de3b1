package com.eldatia.cloud.osys.core.kit;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 
 * <b>@description</b><br>
 * osystem自身的配置，前缀为osystem。
 * 
 *
 */
@Component
@ConfigurationProperties(prefix = "osystem")
public class OSystemProperties {

}
