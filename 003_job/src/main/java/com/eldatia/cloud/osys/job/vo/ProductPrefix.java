/*
 * Holds one product tag's picture URL and width, as listed in ProductBean's productTagList.
 */
package com.eldatia.cloud.osys.job.vo;

import lombok.Data;

@Data
public class ProductPrefix {
    private String tagPicUrl;
    private int width;
}
