/*
 * Defines a push message: its title, subtitle, content and link, a type, the target client type
 * and direction, an enable flag, and the scheduling fields executionTime, cron and cycle. Extra
 * settings such as the push user and force-update data are kept as JSON in dataJson, and recipient
 * phone numbers are stored apart as SystemPushMessageAccount rows.
 */
package com.eldatia.cloud.osys.entity;

import java.util.Date;

import lombok.Data;

/**
 * 系统推送消息
 */
@Data
public class SystemPushMessage {

    /**
     * SystemPushMessageAccount rows use this key in their messageId to attach their phone numbers
     * to this message.
     */
    private String messageId;
    private String messageTitle;
    private String messageSubtitle;
    /** 消息类型, see SystemPushMessageTypeEnum */
    private Integer messageType;
    private String messageContent;
    private String messageUrl;
    /** 推送平台, see SystemPushMessageClientTypeEnum */
    private Integer clientType;
    /** 推送周期, see SystemPushMessagePushCycleEnum; 为空时只推送一次 */
    private Integer cycle;
    /** 推送定向, see SystemPushMessagePushDirectionEnum */
    private Integer pushDirection;
    /** JSON, see SystemPushMessageDataJsonBean */
    private String dataJson;
    private Date executionTime;
    private String cron;
    /** see SystemPushMessageIsEnableEnum */
    private Integer isEnable;
    private String creator;
    private Date createdTime;
    private String reviser;
    private Date reviseTime;
}
