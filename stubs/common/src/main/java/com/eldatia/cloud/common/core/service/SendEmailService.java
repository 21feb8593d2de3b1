package com.eldatia.cloud.common.core.service;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stand-in for the maker's shared library (com.eldatia.cloud.common): the alert mail. No mail server here, so it
 * writes what it would send to the log; it never throws (it is called from Hystrix fallbacks).
 */
public class SendEmailService {

    private static final Logger log = LoggerFactory.getLogger(SendEmailService.class);

    public void sendEmail(String subject, String content) {
        log.warn("mail [{}] {}", subject, content);
    }
}
