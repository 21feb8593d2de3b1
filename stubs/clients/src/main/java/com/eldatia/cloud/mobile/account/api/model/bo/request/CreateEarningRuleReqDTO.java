/*
 * Jackson keeps all properties in the map, in arrival order.
 */
package com.eldatia.cloud.mobile.account.api.model.bo.request;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the mobile account service's API module: an earning rule request, handed through unchanged
 * (its fields are those the client sends).
 */
public class CreateEarningRuleReqDTO {

    private final Map<String, Object> fields = new LinkedHashMap<>();

    @JsonAnyGetter
    public Map<String, Object> getFields() {
        return fields;
    }

    @JsonAnySetter
    public void setField(String name, Object value) {
        fields.put(name, value);
    }
}
