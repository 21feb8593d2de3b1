/*
 * Identifies a job by name when calling the scheduling service.
 */
package com.eldatia.cloud.osys.model.vo.request;

import lombok.Data;

/**
 * 定时任务服务(job-api)的任务标识
 */
@Data
public class ScheduleParam {
    private String jobName;
}
