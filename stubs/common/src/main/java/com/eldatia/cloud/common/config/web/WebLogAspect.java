package com.eldatia.cloud.common.config.web;

import java.util.Arrays;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stand-in for the maker's shared library (com.eldatia.cloud.common): logs each call of a controller.
 */
@Aspect
public class WebLogAspect {

    private static final Logger LOG = LoggerFactory.getLogger(WebLogAspect.class);

    @Before("@within(org.springframework.web.bind.annotation.RestController)")
    public void log(JoinPoint jp) {
        LOG.info("{} args {}", jp.getSignature().toShortString(), Arrays.toString(jp.getArgs()));
    }
}
