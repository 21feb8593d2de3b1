/*
 * Adds qualification definitions to the qualification library, checked with Bean Validation when
 * the receiving endpoint asks for validation.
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
 * 资质库新增资质
 */
@Data
@ApiModel
public class CertsConfReqDto {

    /**
     * NotEmpty rejects a null or empty list, and Valid carries the checks into each entry, so one
     * blank name fails the whole request.
     */
    @ApiModelProperty("资质")
    @NotEmpty(message = "资质不能为空")
    @Valid
    private List<CertConf> certs;

    @Data
    public static class CertConf {
        @ApiModelProperty("资质名称")
        @NotBlank(message = "资质名称不能为空")
        private String certName;

        /**
         * Boxed Integer, so a value left out is null and caught by NotNull; a primitive would
         * quietly default to 0.
         */
        @ApiModelProperty("是否必须 1-是 0-否")
        @NotNull(message = "是否必须不能为空")
        private Integer isRequire;
    }
}
