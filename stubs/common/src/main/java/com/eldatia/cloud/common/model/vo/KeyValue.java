package com.eldatia.cloud.common.model.vo;

/**
 * Stand-in for the maker's shared library (com.eldatia.cloud.common): a key/value pair for option lists.
 */
public class KeyValue<T> {

    private String key;
    private T value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
