package com.eldatia.order.dao.entity;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 众店商户账户信息表实体类：现金账户表
 * [zdshdb_account]
 */
public class ZdshdbAccount implements Serializable {
    /**
     * 主键 用户ID
     * [userID]
     */
    private String userid;

    /**
     * [总现金额度]
     * 总金额，等于可提现余额+已提现金额
     */
    private BigDecimal totalcash;

    /**
     * [返利现金额度]
     * [返利现金额度]
     * [返利现金额度]
     * [返利现金额度]
     * [返利现金额度]
     */
    private BigDecimal rebatecash;

    /**
     * [总积分]
     * [总积分]
     * [总积分]
     * [总积分]
     * [总积分]
     * [总积分]
     */
    private Integer totalintegration;

    /**
     * [最大可提现金额]
     * [最大可提现金额]
     * [最大可提现金额]
     * [最大可提现金额]
     * [最大可提现金额]
     */
    private BigDecimal cantakecash;

    /**
     * 返利最大可提现金额，等于 可提现余额*50%
     * [返利最大可提现金额]
     * [返利最大可提现金额]
     * [返利最大可提现金额]
     * [返利最大可提现金额]
     * [返利最大可提现金额]
     */
    private BigDecimal cantakerebate;

    /**
     * 商户推广的下级的返利现金额度，此字段即是商户自己能提现的余额total_cash+推广的下级的返利现金额度seller_total_cash
     * [商户推广的下级的返利现金额度，此字段即是商户自己能提现的余额total_cash+seller_total_cash即可提现额]
     * [商户推广的下级的返利现金额度，此字段即是商户自己能提现的余额]
     * [商户推广的下级的返利现金额度，此字段即是商户自己能提现的余额]
     * [商户推广的下级的返利现金额度，此字段即是商户自己能提现的余额total_cash+seller_total_cash即可提现额]
     * [商户推广的下级的返利现金额度，此字段即是商户自己能提现的余额total_cash+seller_total_cash即可提现额]
     */
    private BigDecimal sellertotalcash;

    /**
     * 下级商家的返利的50%可提现数据，此字段可不用
     * [下级商家的返利的50%可提现数据]
     * [下级商家的返利的50%可提现数据]
     * [下级商家的返利的50%可提现数据]
     * [商户推广的下级的返利的50%可提现数据，此字段即是商户自己能提现的余额]
     */
    private BigDecimal sellercantake;

    /**
     * Fixed at 1; changing it makes instances serialized under the old value fail to deserialize
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * [zdshdb_account]^userID
     * @return java.lang.String
     */
    public String getUserid() {
        return userid;
    }

    /**
     * [userID]
     * [zdshdb_account]^userID
     * @param userid java.lang.String
     */
    public void setUserid(String userid) {
        // Null stays null; anything else loses surrounding whitespace, so " u1 " is stored as "u1"
        // and an all-blank id becomes an empty string.
        this.userid = userid == null ? null : userid.trim();
    }

    /**
     * [总现金额度]
     * 总金额，等于可提现余额+已提现金额
     * [zdshdb_account]^totalcash
     * @return java.math.BigDecimal
     */
    public BigDecimal getTotalcash() {
        return totalcash;
    }

    /**
     * [总现金额度]
     * 总金额，等于可提现余额+已提现金额
     * [zdshdb_account]^totalcash
     * @param totalcash java.math.BigDecimal
     */
    public void setTotalcash(BigDecimal totalcash) {
        // Stored as given; nothing in this class checks the sum described above.
        this.totalcash = totalcash;
    }

    /**
     * [返利现金额度]
     * [返利现金额度]
     * [返利现金额度]
     * [返利现金额度]
     * [返利现金额度]
     * [zdshdb_account]^rebatecash
     * @return java.math.BigDecimal
     */
    public BigDecimal getRebatecash() {
        return rebatecash;
    }

    /**
     * [返利现金额度]
     * [返利现金额度]
     * [返利现金额度]
     * [返利现金额度]
     * [返利现金额度]
     * [zdshdb_account]^rebatecash
     * @param rebatecash java.math.BigDecimal
     */
    public void setRebatecash(BigDecimal rebatecash) {
        this.rebatecash = rebatecash;
    }

    /**
     * [总积分]
     * [总积分]
     * [总积分]
     * [总积分]
     * [总积分]
     * [总积分]
     * [zdshdb_account]^totalintegration
     * @return java.lang.Integer
     */
    public Integer getTotalintegration() {
        return totalintegration;
    }

    /**
     * [总积分]
     * [总积分]
     * [总积分]
     * [总积分]
     * [总积分]
     * [总积分]
     * [zdshdb_account]^totalintegration
     * @param totalintegration java.lang.Integer
     */
    public void setTotalintegration(Integer totalintegration) {
        // This is an Integer, so an unset total reads back as null, not 0.
        this.totalintegration = totalintegration;
    }

    /**
     * [最大可提现金额]
     * [最大可提现金额]
     * [最大可提现金额]
     * [最大可提现金额]
     * [最大可提现金额]
     * [zdshdb_account]^cantakecash
     * @return java.math.BigDecimal
     */
    public BigDecimal getCantakecash() {
        return cantakecash;
    }

    /**
     * [最大可提现金额]
     * [最大可提现金额]
     * [最大可提现金额]
     * [最大可提现金额]
     * [最大可提现金额]
     * [zdshdb_account]^cantakecash
     * @param cantakecash java.math.BigDecimal
     */
    public void setCantakecash(BigDecimal cantakecash) {
        this.cantakecash = cantakecash;
    }

    /**
     * 返利最大可提现金额，等于 可提现余额*50%
     * [返利最大可提现金额]
     * [返利最大可提现金额]
     * [返利最大可提现金额]
     * [返利最大可提现金额]
     * [返利最大可提现金额]
     * [zdshdb_account]^cantakerebate
     * @return java.math.BigDecimal
     */
    public BigDecimal getCantakerebate() {
        return cantakerebate;
    }

    /**
     * 返利最大可提现金额，等于 可提现余额*50%
     * [返利最大可提现金额]
     * [返利最大可提现金额]
     * [返利最大可提现金额]
     * [返利最大可提现金额]
     * [返利最大可提现金额]
     * [zdshdb_account]^cantakerebate
     * @param cantakerebate java.math.BigDecimal
     */
    public void setCantakerebate(BigDecimal cantakerebate) {
        // Stored as given; the 50% relation described above is not computed here, so a balance of
        // 100.00 needs 50.00 set explicitly.
        this.cantakerebate = cantakerebate;
    }

    /**
     * 商户推广的下级的返利现金额度，此字段即是商户自己能提现的余额total_cash+推广的下级的返利现金额度seller_total_cash
     * [商户推广的下级的返利现金额度，此字段即是商户自己能提现的余额total_cash+seller_total_cash即可提现额]
     * [商户推广的下级的返利现金额度，此字段即是商户自己能提现的余额]
     * [商户推广的下级的返利现金额度，此字段即是商户自己能提现的余额]
     * [商户推广的下级的返利现金额度，此字段即是商户自己能提现的余额total_cash+seller_total_cash即可提现额]
     * [商户推广的下级的返利现金额度，此字段即是商户自己能提现的余额total_cash+seller_total_cash即可提现额]
     * [zdshdb_account]^sellertotalcash
     * @return java.math.BigDecimal
     */
    public BigDecimal getSellertotalcash() {
        return sellertotalcash;
    }

    /**
     * 商户推广的下级的返利现金额度，此字段即是商户自己能提现的余额total_cash+推广的下级的返利现金额度seller_total_cash
     * [商户推广的下级的返利现金额度，此字段即是商户自己能提现的余额total_cash+seller_total_cash即可提现额]
     * [商户推广的下级的返利现金额度，此字段即是商户自己能提现的余额]
     * [商户推广的下级的返利现金额度，此字段即是商户自己能提现的余额]
     * [商户推广的下级的返利现金额度，此字段即是商户自己能提现的余额total_cash+seller_total_cash即可提现额]
     * [商户推广的下级的返利现金额度，此字段即是商户自己能提现的余额total_cash+seller_total_cash即可提现额]
     * [zdshdb_account]^sellertotalcash
     * @param sellertotalcash java.math.BigDecimal
     */
    public void setSellertotalcash(BigDecimal sellertotalcash) {
        // Stored on its own; this class never computes the total_cash + seller_total_cash sum
        // named above.
        this.sellertotalcash = sellertotalcash;
    }

    /**
     * 下级商家的返利的50%可提现数据，此字段可不用
     * [下级商家的返利的50%可提现数据]
     * [下级商家的返利的50%可提现数据]
     * [下级商家的返利的50%可提现数据]
     * [商户推广的下级的返利的50%可提现数据，此字段即是商户自己能提现的余额]
     * [zdshdb_account]^sellercantake
     * @return java.math.BigDecimal
     */
    public BigDecimal getSellercantake() {
        return sellercantake;
    }

    /**
     * 下级商家的返利的50%可提现数据，此字段可不用
     * [下级商家的返利的50%可提现数据]
     * [下级商家的返利的50%可提现数据]
     * [下级商家的返利的50%可提现数据]
     * [商户推广的下级的返利的50%可提现数据，此字段即是商户自己能提现的余额]
     * [zdshdb_account]^sellercantake
     * @param sellercantake java.math.BigDecimal
     */
    public void setSellercantake(BigDecimal sellercantake) {
        this.sellercantake = sellercantake;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Uses the runtime class, so a subclass instance prints its own name.
        sb.append(getClass().getSimpleName());
        sb.append(" [");
        // hashCode is not overridden, so this prints the identity hash: two accounts with equal
        // fields show different values, and the string cannot be used to compare contents.
        sb.append("Hash = ").append(hashCode());
        // Null fields print as the text "null" rather than failing.
        sb.append(", userid=").append(userid);
        sb.append(", totalcash=").append(totalcash);
        sb.append(", rebatecash=").append(rebatecash);
        sb.append(", totalintegration=").append(totalintegration);
        sb.append(", cantakecash=").append(cantakecash);
        sb.append(", cantakerebate=").append(cantakerebate);
        sb.append(", sellertotalcash=").append(sellertotalcash);
        sb.append(", sellercantake=").append(sellercantake);
        // This is the static constant, so every instance prints 1 here.
        sb.append(", serialVersionUID=").append(serialVersionUID);
        sb.append("]");
        return sb.toString();
    }
}
