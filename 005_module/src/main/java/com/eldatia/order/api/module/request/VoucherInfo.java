/*
 * Serializable voucher view model whose Lombok-generated accessors carry the id, type, threshold,
 * discount, usable period, title and stack count; the static factory sets all seven fields in one
 * call.
 */
package com.eldatia.order.api.module.request;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
public class VoucherInfo implements Serializable {

    @ApiModelProperty(value = "券id")
    private String voucherId;

    @ApiModelProperty(value = "1 新人券 2 满减券 3 抵扣券")
    private String type;

    @ApiModelProperty(value = "满多少钱")
    private int fullMoney;

    @ApiModelProperty(value = "减免多少钱")
    private int subtractMoney;

    @ApiModelProperty(value = "使用日期")
    private String useDate;

    @ApiModelProperty(value = "标题")
    private String voucherRemark;

    @ApiModelProperty(value = "可叠加使用数量")
    private int canUseCount;

    public static VoucherInfo createVoucherInfo(String id, int canUseCount, int fullMoney,
                                                int subtractMoney, String type, String startDate,
                                                String endDate, String remarks){
        VoucherInfo voucherInfo = new VoucherInfo();
        voucherInfo.setVoucherId(id);
        voucherInfo.setCanUseCount(canUseCount);
        voucherInfo.setFullMoney(fullMoney);
        voucherInfo.setSubtractMoney(subtractMoney);
        voucherInfo.setType(type);
        // The two dates are joined with a hyphen and not parsed, so startDate "A" and endDate "B"
        // give useDate "A-B"; a null date becomes the text "null".
        voucherInfo.setUseDate(startDate+"-"+endDate);
        voucherInfo.setVoucherRemark(remarks);
        return voucherInfo;
    }
}
