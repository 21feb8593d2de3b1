/*
 * Holds one recipient phone number for a push message, linked to SystemPushMessage by messageId,
 * so a message with many recipients has one row per phone.
 */
package com.eldatia.cloud.osys.entity;

import java.util.Date;

import lombok.Data;

/**
 * 系统推送消息的推送手机号
 */
@Data
public class SystemPushMessageAccount {

    private String recId;
    private String messageId;
    private String phone;
    private String creator;
    private Date createdTime;
    private String reviser;
    private Date reviseTime;
}
