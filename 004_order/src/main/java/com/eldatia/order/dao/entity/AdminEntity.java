/*
 * Base entity recording the creator and last modifier of a record by id and name, with both
 * timestamps. Lombok @Data generates its accessors, equals, hashCode and toString.
 */
package com.eldatia.order.dao.entity;

import com.eldatia.cloud.common.utils.time.DateKit;
import lombok.Data;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 基类
 */
@Data
public class AdminEntity {
    final String DEFAULT_DATE_FORMAT = "yyyy/MM/dd HH:mm:ss";
    final SimpleDateFormat sdf = new SimpleDateFormat(DEFAULT_DATE_FORMAT);
    private Long createBy;
    private String createByName;
    /**
     * Both dates start as DateKit.now() at construction, so a new instance is stamped before any
     * setter runs.
     */
    private Date createDate = DateKit.now();
    private Long modifyBy;
    private String modifyByName;
    private Date modifyDate = DateKit.now();
}
