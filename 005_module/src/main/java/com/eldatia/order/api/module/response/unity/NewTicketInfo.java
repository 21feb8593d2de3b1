/*
 * Serializable response holding the usable vouchers and the map of which vouchers exclude each
 * other; Lombok @Data adds accessors.
 */
package com.eldatia.order.api.module.response.unity;

import com.eldatia.order.api.module.request.VoucherInfo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@Data
public class NewTicketInfo implements Serializable{
    @ApiModelProperty("券的互斥关系 key是券的id value是和券互斥的id列表")
    private Map<String,List<String>> exclude;

    /**
     * VoucherInfo is imported from the request package, so this response reuses the request-side
     * voucher type.
     */
    @ApiModelProperty("可用券列表")
    private List<VoucherInfo> ticketList;
}
