/*
 * Holds a string key, a display name and a value of type V, with setters that return the same
 * object so calls can be chained; because those setters return the raw KeyNameValue type, a value
 * read after chaining comes back as Object and needs a cast.
 */
package com.eldatia.order.dao.entityExt;

/**<pre>
 * 键-值
 *  键值名称
 *  键值内容
 * </pre>
 */
public class KeyNameValue<V> {

    private String key;
    
    private String name;
    
    private V value;

    public KeyNameValue() {
    }
    
    public KeyNameValue(String key, String name) {
        this.key = key;
        this.name = name;
    }
    
    public KeyNameValue(String key, String name, V value) {
        this.key = key;
        this.name = name;
        this.value = value;
    }

    public String getKey() {
        return key;
    }
    
    public KeyNameValue setKey(String key) {
        this.key = key;
        return this;
    }

    public String getName() {
        return name;
    }

    public KeyNameValue setName(String name) {
        this.name = name;
        return this;
    }

    public V getValue() {
        return value;
    }

    public KeyNameValue setValue(V value) {
        this.value = value;
        return this;
    }
    
}
