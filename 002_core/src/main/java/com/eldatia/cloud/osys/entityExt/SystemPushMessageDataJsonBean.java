package com.eldatia.cloud.osys.entityExt;

import lombok.Data;

/**
 * 系统推送消息的 dataJson 字段
 */
@Data
public class SystemPushMessageDataJsonBean {

    /** 推送账号: 单个推送为手机号, 批量推送为手机号文件路径 */
    private String pushUser;
    /** 是否强制更新 */
    private Integer isForce;
    /** 更新地址 */
    private String updateUrl;
}
