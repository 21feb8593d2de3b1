/*
 * Category path over up to three levels plus the qualification list for that category; the nested
 * Cert class is the row type for each qualification.
 */
package com.eldatia.cloud.osys.model.dto.response.categorycert;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类路径及该分类需要上传的资质
 */
@Data
@ApiModel
public class CertResDto {

    @ApiModelProperty("当前分类级别 1-3")
    private Integer currentLevel;

    @ApiModelProperty("一级分类id")
    private String categoryId1;
    @ApiModelProperty("一级分类名称")
    private String categoryName1;

    @ApiModelProperty("二级分类id")
    private String categoryId2;
    @ApiModelProperty("二级分类名称")
    private String categoryName2;

    @ApiModelProperty("三级分类id")
    private String categoryId3;
    @ApiModelProperty("三级分类名称")
    private String categoryName3;

    @ApiModelProperty("资质")
    private List<Cert> certs = new ArrayList<>();

    @Data
    public static class Cert {
        @ApiModelProperty("资质id")
        private String id;
        @ApiModelProperty("资质名称")
        private String certName;
        @ApiModelProperty("是否必须 1-是 0-否")
        private Integer isRequire;
    }
}
