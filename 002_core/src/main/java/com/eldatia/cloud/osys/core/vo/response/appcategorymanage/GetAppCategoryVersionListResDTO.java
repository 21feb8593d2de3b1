/*
 * Response bean for one page of app category versions: paging fields, the total number of
 * third-level product categories, and for each version its platform flags and linked-category
 * counts.
 */
package com.eldatia.cloud.osys.core.vo.response.appcategorymanage;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

@Data
public class GetAppCategoryVersionListResDTO {
    private int pageNum;
    private int pageSize;
    /**
     * total is a long, while pageNum and pageSize are ints.
     */
    private long total;
    @ApiModelProperty("三级商品分类总数")
    private int totalCategoryNum;
    private List<AppCategoryVersionResDto> list;

    @Data
    public static class AppCategoryVersionResDto {
        @ApiModelProperty("版本id")
        private String versionId;
        @ApiModelProperty("版本号")
        private Integer versionNo;
        @ApiModelProperty("适用于 2 橙果生活  3 橙果批发 4 橙果移动")
        private Integer belongTo;
        @ApiModelProperty("是否适用安卓 0-是 1-否")
        private Integer isAndroid;
        @ApiModelProperty("是否适用IOS 0-是 1-否")
        private Integer isIos;
        @ApiModelProperty("是否适用H5 0-是 1-否")
        private Integer isH5;
        /**
         * Holds the status codes 0, 2 and 3 as a String, unlike the Integer flags above it.
         */
        @ApiModelProperty("状态 0 草稿 2发布 3关闭")
        private String isEnable;
        @ApiModelProperty("版本说明")
        private String remarks;
        @ApiModelProperty("三级商品分类总数")
        private int totalCategoryNum;
        @ApiModelProperty("已关联数")
        private int associatedCategoryNum;
        @ApiModelProperty("未关联数")
        private int unAssociatedCategoryNum;
    }
}
