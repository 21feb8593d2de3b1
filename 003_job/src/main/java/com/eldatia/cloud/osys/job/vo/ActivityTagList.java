/*
 * Holds one activity tag's picture, text and width; Lombok generates accessors.
 */
package com.eldatia.cloud.osys.job.vo;

import lombok.Data;

@Data
public class ActivityTagList {
    private int width;
    private String backgroundPic;
    private String tagDesc;
    private String  tagText;
    private String tagPicUrl;
}
