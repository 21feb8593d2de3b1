/*
 * Request body for paying several orders together; the amounts arrive as strings, so callers must
 * parse them before doing any arithmetic.
 */
package com.eldatia.order.dao.entityExt;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.List;

/**
 * Lombok generates the accessors, and chain mode makes each setter return this, so several fields
 * can be set in one expression.
 */
@Data
@Accessors(chain=true)
public class MobilePayOrderParam {
    /**
     * 合并的订单列表
     */
    private List<String> orderIds;
    /**
     * orders的支付总金额 含运费
     */
    @ApiModelProperty("含运费的订单总金额")
    private String mergePayAmount;

    /**
     * 是否新用户 0是 1否
     */
    @ApiModelProperty("是否新用户 0是 1否")
    private String isNewUser;

    /**
     * orders的支付总金产品总金额
     */
    @ApiModelProperty("产品总金额")
    private String mergePayProductAmount;


}
