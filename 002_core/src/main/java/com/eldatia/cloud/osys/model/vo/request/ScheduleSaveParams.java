/*
 * Parameters for saving a job and its trigger in the scheduling service. triggerRepeat is a
 * primitive int, so an unset value is 0 rather than null, unlike the boxed triggerInterval.
 */
package com.eldatia.cloud.osys.model.vo.request;

import java.util.Date;

import lombok.Data;

/**
 * 定时任务服务(job-api)保存任务的参数
 */
@Data
public class ScheduleSaveParams {
    private String jobName;
    private String jobGroup;
    private String jobClassName;
    /** 任务参数, 如 messageId=xxx */
    private String jobParams;
    /** 触发器类型, 如 SIMPLE */
    private String triggerType;
    /** 重复间隔(毫秒) */
    private Long triggerInterval;
    /** 重复次数, -1 无限次 */
    private int triggerRepeat;
    private String jarPath;
    /** "1" 开启, "0" 不开启 */
    private String isEnable;
    private Date triggerStartTime;
}
