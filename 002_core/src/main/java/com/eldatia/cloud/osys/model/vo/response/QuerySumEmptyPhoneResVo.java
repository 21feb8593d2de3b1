/*
 * One day of empty-number statistics. Chained setters return this, so a row can be built in one
 * expression.
 */
package com.eldatia.cloud.osys.model.vo.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 空号日统计
 */
@Data
@Accessors(chain = true)
public class QuerySumEmptyPhoneResVo {
    @ApiModelProperty("空号数")
    private String num;
    @ApiModelProperty("空号占比(百分数)")
    private String percent;
    @ApiModelProperty("日期 MM月dd日")
    private String time;
}
