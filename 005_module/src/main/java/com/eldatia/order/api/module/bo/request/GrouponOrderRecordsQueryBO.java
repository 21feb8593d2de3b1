/*
 * Carries the parameters for a paged query of group-buy order records: an activity id, an agent
 * shop id, a start page and a page size. Because of the chained accessors, each setter returns
 * this, so a caller can build a query in one expression. Lombok derives equality and toString from
 * all four fields.
 */
package com.eldatia.order.api.module.bo.request;

import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

@Accessors(chain = true)
@EqualsAndHashCode
@ToString
public class GrouponOrderRecordsQueryBO {
    private String activityId;
    private String agentShopId;
    /**
     * Paging fields have no default, so they stay null until set, and nothing here checks their
     * range.
     */
    private Integer startPage;
    private Integer pageSize;

    public String getActivityId() {
        return activityId;
    }

    public String getAgentShopId() {
        return agentShopId;
    }

    public Integer getStartPage() {
        return startPage;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public GrouponOrderRecordsQueryBO setActivityId(String activityId) {
        this.activityId = activityId;
        return this;
    }

    public GrouponOrderRecordsQueryBO setAgentShopId(String agentShopId) {
        this.agentShopId = agentShopId;
        return this;
    }

    public GrouponOrderRecordsQueryBO setStartPage(Integer startPage) {
        this.startPage = startPage;
        return this;
    }

    public GrouponOrderRecordsQueryBO setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
        return this;
    }
}
