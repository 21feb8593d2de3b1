/*
 * createTime is a String, not a Date.
 */
package com.eldatia.cloud.mobile.account.api.model.bo.request;

import java.util.List;

import lombok.Data;

/**
 * Stand-in for the mobile account service's API module: a page of the operations done on an account (frozen
 * list: added, frozen, unfrozen), newest first, and their total.
 */
@Data
public class OperationDataVo {

    private Long total;
    private List<OperationLog> list;

    @Data
    public static class OperationLog {
        private String refId;
        private String operation;
        private String operatorId;
        private String remark;
        private String createTime;
    }
}
