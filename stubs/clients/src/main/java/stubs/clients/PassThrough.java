package stubs.clients;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the stand-ins for the other services' API modules (no counterpart there): the base of their request and
 * reply types of which the project's code reads or writes no field. It keeps every JSON field it is given, so such
 * a value passes through the order service unchanged, and a stand-in server can answer by its fields.
 */
public abstract class PassThrough {

    private final Map<String, Object> fields = new LinkedHashMap<>();

    @JsonAnySetter
    public void set(String name, Object value) {
        fields.put(name, value);
    }

    public Object get(String name) {
        return fields.get(name);
    }

    @JsonAnyGetter
    public Map<String, Object> fields() {
        return fields;
    }
}
