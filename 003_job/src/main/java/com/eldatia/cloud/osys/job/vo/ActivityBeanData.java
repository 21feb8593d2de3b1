/*
 * Holds a parsed market page: data contains floors, and each floor holds its list of ProductBean
 * wares.
 */
package com.eldatia.cloud.osys.job.vo;

import java.util.List;

import lombok.Data;

/**
 * 集市页面数据 zos/[test/]&lt;省份编码&gt;.json：data.floorList[].waresList[]
 */
@Data
public class ActivityBeanData {
    private PageData data;

    @Data
    public static class PageData {
        private List<Floor> floorList;
    }

    @Data
    public static class Floor {
        private List<ProductBean> waresList;
    }
}
