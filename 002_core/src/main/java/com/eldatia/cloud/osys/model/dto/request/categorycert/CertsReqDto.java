/*
 * Attaches required or optional qualifications to a category for one merchant type; only the
 * first-level id, the merchant type and a non-empty list are required.
 */
package com.eldatia.cloud.osys.model.dto.request.categorycert;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import org.hibernate.validator.constraints.NotBlank;
import org.hibernate.validator.constraints.NotEmpty;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;
import java.util.List;

/**
 * 为分类新增资质
 */
@Data
@ApiModel
public class CertsReqDto {

    @ApiModelProperty("一级分类id")
    @NotBlank(message = "一级分类不能为空")
    private String categoryId1;

    /**
     * Has no constraint, so a request may name only a first-level category and leave levels two
     * and three null.
     */
    @ApiModelProperty("二级分类id")
    private String categoryId2;

    @ApiModelProperty("三级分类id")
    private String categoryId3;

    /**
     * NotBlank rejects null, empty and whitespace-only strings, but nothing here checks that the
     * code is one of the listed types.
     */
    @ApiModelProperty("入驻商家类型，1代理商/经销商,2品牌商,3生厂商/基地,4进口商")
    @NotBlank(message = "入驻商家类型不能为空")
    private String merchantType;

    /**
     * Validated the same way as in CertsConfReqDto: an empty list fails, and each Cert is checked
     * in turn.
     */
    @ApiModelProperty("资质")
    @NotEmpty(message = "资质不能为空")
    @Valid
    private List<Cert> certs;

    @Data
    public static class Cert {
        @ApiModelProperty("资质名称")
        @NotBlank(message = "资质名称不能为空")
        private String certName;

        @ApiModelProperty("是否必须 1-是 0-否")
        @NotNull(message = "是否必须不能为空")
        private Integer isRequire;
    }
}
