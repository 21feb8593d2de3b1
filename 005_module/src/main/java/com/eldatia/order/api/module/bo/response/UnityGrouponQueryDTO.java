/*
 * Groupon query that inherits every UnityGrouponQuery field and adds a list of order ids.
 */
package com.eldatia.order.api.module.bo.response;

import com.eldatia.order.api.module.bo.request.UnityGrouponQuery;
import lombok.Data;

import java.util.List;

@Data
public class UnityGrouponQueryDTO extends UnityGrouponQuery {
    private List<Long> orderIds;
}
