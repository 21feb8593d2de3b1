/*
 * Lombok @Data record of one customer-service reissue to a phone number. It holds the amounts, the
 * validity window, the status, and who created, revised and subtracted it.
 */
package com.eldatia.cloud.osys.entity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * 客服补发记录
 */
@Data
public class AccountHelpdeskReissueLog {

    private String reissueId;
    private String phone;
    /** 补发类型, see AccountHelpdeskReissueLogReissueTypeEnum */
    private Integer reissueType;
    /** 单张补发金额 */
    private BigDecimal reissueAmount;
    /**
     * Number of items reissued, each worth reissueAmount.
     */
    private Integer reissueCount;
    private BigDecimal displayAmount;
    private Date startTime;
    private Date endTime;
    /** 状态, see AccountHelpdeskReissueLogStatusEnum */
    private Integer status;
    private String creator;
    private Date createdTime;
    private String reviser;
    private Date reviseTime;
    /**
     * The subtracter, subtractTime and subtractReason fields record a later subtraction and its
     * reason.
     */
    private String subtracter;
    private Date subtractTime;
    private String subtractReason;
}
