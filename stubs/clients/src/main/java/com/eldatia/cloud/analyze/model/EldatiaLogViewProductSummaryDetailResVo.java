/*
 * The nested Data class forces the fully qualified Lombok annotation.
 */
package com.eldatia.cloud.analyze.model;

import java.util.List;

/**
 * Stand-in for the analyze service's API module (analyze-api): product views; the first row sums up all
 * products found, total is the number of products found.
 */
@lombok.Data
public class EldatiaLogViewProductSummaryDetailResVo {

    private List<Data> data;
    private Long total;

    /** A product's page views (pv) and distinct visitors (uv). */
    @lombok.Data
    public static class Data {

        private String productId;
        private String productName;
        private Integer pv;
        private Integer uv;
    }
}
