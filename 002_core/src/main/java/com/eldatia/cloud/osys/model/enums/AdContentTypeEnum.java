/*
 * Ad content-type keys and names with getters only, so a stored key must be matched against
 * getKey() by the caller.
 */
package com.eldatia.cloud.osys.model.enums;

/**
 * 广告内容类型
 */
public enum AdContentTypeEnum {
    IMAGE("1", "图片"), VIDEO("2", "视频"), TEXT("3", "文字");

    private String key;
    private String name;

    AdContentTypeEnum(String key, String name) {
        this.key = key;
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }
}
