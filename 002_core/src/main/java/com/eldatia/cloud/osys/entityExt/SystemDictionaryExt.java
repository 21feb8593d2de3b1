/*
 * Holds one value and display name pair read from system_dictionary for a type code.
 */
package com.eldatia.cloud.osys.entityExt;

import lombok.Data;

/**
 * 公用字典 system_dictionary：类型编码下的值与名称
 */
@Data
public class SystemDictionaryExt {
    private String dataValue;
    private String dataName;
}
