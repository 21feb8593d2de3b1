package com.eldatia.cloud.promotion.model.dto;

import lombok.Data;

import java.util.List;

/**
 * Stand-in for the promotion service's API module (com.eldatia.cloud.promotion): invite counts and the people who
 * joined.
 */
@Data
public class ProductShareInfo {

    private SaleEarningArea saleEarningArea;
    private List<ActivityPeople> activityPeoples;

    @Data
    public static class SaleEarningArea {

        private Integer invitePeoples;
        private Integer invitedPeoples;
    }

    @Data
    public static class ActivityPeople {

        private String headLogo;
    }
}
