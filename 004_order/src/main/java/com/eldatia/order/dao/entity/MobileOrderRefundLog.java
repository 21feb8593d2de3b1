/*
 * Serializable row describing one action taken on an after-sale refund: who did it, what kind of
 * actor, what changed, a title and when. Unlike MobileOrderButton, its setters store values
 * untouched, with no trimming.
 */
package com.eldatia.order.dao.entity;

import java.io.Serializable;
import java.util.Date;

public class MobileOrderRefundLog implements Serializable {
    /**
     * logId carries no column remark and is set only through setLogId; nothing here generates it.
     */
    private String logId;

    /**
     * Database Column Remarks:
     * 售后编号
     */
    private String refundId;

    /**
     * Database Column Remarks:
     * 操作人
     */
    private String reviser;

    /**
     * Database Column Remarks:
     * 操作人类型
     */
    private String reviserType;

    /**
     * Database Column Remarks:
     * 内容
     */
    private String reviseContent;

    /**
     * Database Column Remarks:
     * 修改时间
     */
    private Date reviseDate;

    /**
     * Database Column Remarks:
     * 操作标题
     */
    private String title;

    public String getLogId() {
        return logId;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public String getRefundId() {
        return refundId;
    }

    public void setRefundId(String refundId) {
        this.refundId = refundId;
    }

    public String getReviser() {
        return reviser;
    }

    public void setReviser(String reviser) {
        this.reviser = reviser;
    }

    public String getReviserType() {
        return reviserType;
    }

    public void setReviserType(String reviserType) {
        this.reviserType = reviserType;
    }

    public String getReviseContent() {
        return reviseContent;
    }

    public void setReviseContent(String reviseContent) {
        this.reviseContent = reviseContent;
    }

    public Date getReviseDate() {
        return reviseDate;
    }

    /**
     * The caller's Date object is kept by reference, so changing it afterwards alters this entry
     * too.
     */
    public void setReviseDate(Date reviseDate) {
        this.reviseDate = reviseDate;
    }

    public String getTitle() {
        return title;
    }

    /**
     * No toString, equals or hashCode is declared, so instances compare and hash by identity.
     */
    public void setTitle(String title) {
        this.title = title;
    }
}
