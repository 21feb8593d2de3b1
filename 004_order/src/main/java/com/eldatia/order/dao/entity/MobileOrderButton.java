/*
 * Serializable holder for one versionId's button settings, with one String per order state
 * (awaiting payment, delivery or receipt, finished, cancelled) for both the list view and the
 * detail view. Its setters trim every String on the way in and pass null through, so stored values
 * carry no leading or trailing spaces. No equals or hashCode is declared, so toString prints the
 * identity-based hash from Object.
 */
package com.eldatia.order.dao.entity;

import java.io.Serializable;

public class MobileOrderButton implements Serializable {
    private Long id;

    private String versionId;

    /**
     * List-view buttons come first, one per state; the detail-view fields below follow the same
     * state order.
     */
    private String waitPayListButton;

    private String waitDeliverListButton;

    private String waitTakeListButton;

    private String finishListButton;

    private String cancelListButton;

    private String waitPayDetailButton;

    private String waitDeliverDetailButton;

    private String waitTakeDetailButton;

    private String finishDetailButton;

    private String cancelDetailButton;

    private static final long serialVersionUID = 1L;

    public Long getId() {
        return id;
    }

    /**
     * The id is stored as given; only the String fields are trimmed.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getVersionId() {
        return versionId;
    }

    public void setVersionId(String versionId) {
        // Trimming turns "  v2 " into "v2" and turns an all-space value into an empty string,
        // which is stored rather than converted to null.
        this.versionId = versionId == null ? null : versionId.trim();
    }

    public String getWaitPayListButton() {
        return waitPayListButton;
    }

    public void setWaitPayListButton(String waitPayListButton) {
        // This uses the same null-preserving trim as setVersionId; the remaining setters repeat it
        // field by field.
        this.waitPayListButton = waitPayListButton == null ? null : waitPayListButton.trim();
    }

    public String getWaitDeliverListButton() {
        return waitDeliverListButton;
    }

    public void setWaitDeliverListButton(String waitDeliverListButton) {
        this.waitDeliverListButton = waitDeliverListButton == null ? null : waitDeliverListButton.trim();
    }

    public String getWaitTakeListButton() {
        return waitTakeListButton;
    }

    public void setWaitTakeListButton(String waitTakeListButton) {
        this.waitTakeListButton = waitTakeListButton == null ? null : waitTakeListButton.trim();
    }

    public String getFinishListButton() {
        return finishListButton;
    }

    public void setFinishListButton(String finishListButton) {
        this.finishListButton = finishListButton == null ? null : finishListButton.trim();
    }

    public String getCancelListButton() {
        return cancelListButton;
    }

    public void setCancelListButton(String cancelListButton) {
        this.cancelListButton = cancelListButton == null ? null : cancelListButton.trim();
    }

    public String getWaitPayDetailButton() {
        return waitPayDetailButton;
    }

    /**
     * Detail-view setters trim exactly like their list-view counterparts.
     */
    public void setWaitPayDetailButton(String waitPayDetailButton) {
        this.waitPayDetailButton = waitPayDetailButton == null ? null : waitPayDetailButton.trim();
    }

    public String getWaitDeliverDetailButton() {
        return waitDeliverDetailButton;
    }

    public void setWaitDeliverDetailButton(String waitDeliverDetailButton) {
        this.waitDeliverDetailButton = waitDeliverDetailButton == null ? null : waitDeliverDetailButton.trim();
    }

    public String getWaitTakeDetailButton() {
        return waitTakeDetailButton;
    }

    public void setWaitTakeDetailButton(String waitTakeDetailButton) {
        this.waitTakeDetailButton = waitTakeDetailButton == null ? null : waitTakeDetailButton.trim();
    }

    public String getFinishDetailButton() {
        return finishDetailButton;
    }

    public void setFinishDetailButton(String finishDetailButton) {
        this.finishDetailButton = finishDetailButton == null ? null : finishDetailButton.trim();
    }

    public String getCancelDetailButton() {
        return cancelDetailButton;
    }

    /**
     * A null argument clears the field; trim is called only when the value is non-null, so no
     * NullPointerException arises.
     */
    public void setCancelDetailButton(String cancelDetailButton) {
        this.cancelDetailButton = cancelDetailButton == null ? null : cancelDetailButton.trim();
    }

    @Override
    public String toString() {
        // Fields are printed as stored, already trimmed, after the simple class name.
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName());
        sb.append(" [");
        // hashCode is Object's identity hash here, so two instances with equal fields print
        // different hashes.
        sb.append("Hash = ").append(hashCode());
        sb.append(", id=").append(id);
        sb.append(", versionId=").append(versionId);
        sb.append(", waitPayListButton=").append(waitPayListButton);
        sb.append(", waitDeliverListButton=").append(waitDeliverListButton);
        sb.append(", waitTakeListButton=").append(waitTakeListButton);
        sb.append(", finishListButton=").append(finishListButton);
        sb.append(", cancelListButton=").append(cancelListButton);
        sb.append(", waitPayDetailButton=").append(waitPayDetailButton);
        sb.append(", waitDeliverDetailButton=").append(waitDeliverDetailButton);
        sb.append(", waitTakeDetailButton=").append(waitTakeDetailButton);
        sb.append(", finishDetailButton=").append(finishDetailButton);
        sb.append(", cancelDetailButton=").append(cancelDetailButton);
        // The static serialVersionUID is appended even though it is the same value, 1, for every
        // instance.
        sb.append(", serialVersionUID=").append(serialVersionUID);
        sb.append("]");
        return sb.toString();
    }
}
