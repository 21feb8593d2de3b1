/*
 * Adds the company's province, city and area names to MerchantApply, held beside the inherited
 * fields. The accessors are plain and unchecked, so any string, including null, is stored and
 * returned as given.
 */
package com.eldatia.order.dao.entityExt;

import com.eldatia.order.dao.entity.MerchantApply;

public class MerchantApplyExt extends MerchantApply {

    /**
     * 公司省份
     */
    private  String  companyProvinceName;
    /**
     * 公司市
     */
    private  String  companyCityName;
    /**
     * 公司区域
     */
    private  String  companyAreaName;

    public String getCompanyProvinceName() {
        return companyProvinceName;
    }

    public void setCompanyProvinceName(String companyProvinceName) {
        this.companyProvinceName = companyProvinceName;
    }

    public String getCompanyAreaName() {
        return companyAreaName;
    }

    public void setCompanyAreaName(String companyAreaName) {
        this.companyAreaName = companyAreaName;
    }

    public String getCompanyCityName() {
        return companyCityName;
    }

    public void setCompanyCityName(String companyCityName) {
        this.companyCityName = companyCityName;
    }
}
