/*
 * Lombok @Data generates accessors, equals and hashCode for this key and value pair.
 */
package com.eldatia.order.api.module.base;

import lombok.Data;

/**
 * 键值对(枚举下拉项等)
 */
@Data
public class KeyValue {
    private String key;
    private String value;
}
