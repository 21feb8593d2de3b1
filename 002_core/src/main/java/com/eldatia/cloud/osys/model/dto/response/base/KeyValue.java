/*
 * Generic pair, so each use site picks the key and value types.
 */
package com.eldatia.cloud.osys.model.dto.response.base;

import lombok.Data;

/**
 * 下拉选项：键值对
 */
@Data
public class KeyValue<K, V> {

    private K key;
    private V value;
}
