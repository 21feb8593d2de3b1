/*
 * Carries per-product promotion figures: money amounts, sales and stock counts, delivery
 * provinces, an ad picture, commodity types and a minimum order quantity. A static nested class
 * describes each delivery place. Every field starts null, and the accessors read and write it
 * directly, without validation or copying.
 */
package com.eldatia.order.dao.entityExt;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class PromotionProductDataJsonBean implements Serializable {

    /**
     * 平台佣金
     **/
    private BigDecimal platformCommission;
    /**
     * 商家佣金
     **/
    private BigDecimal sellerCommission;

    /**
     * Money values use BigDecimal, so exact decimal amounts pass through without binary rounding;
     * BigDecimal is immutable, so returning it shares no changeable state.
     */
    private BigDecimal agencyPrice;

    private BigDecimal sharePrice;

    /**
     * 销量
     **/
    private Integer sales;

    /**
     * 真实销量
     **/
    private Integer realSales;
    /**
     * 真实库存
     **/
    private Integer realStock;

    /**
     * 配送点配信息
     **/
    private List<DeliverPlace> deliverPlaces;

    /**
     * 活动广告图
     **/
    private String adsPic;

    private String[] commodityTypes;
    /**
     * 最小订货量
     * */
    private Integer moq;

    public BigDecimal getAgencyPrice() {
        return agencyPrice;
    }

    public void setAgencyPrice(BigDecimal agencyPrice) {
        this.agencyPrice = agencyPrice;
    }

    public BigDecimal getSharePrice() {
        return sharePrice;
    }

    public void setSharePrice(BigDecimal sharePrice) {
        this.sharePrice = sharePrice;
    }

    /**
     * Sales, realSales, realStock and moq are Integer, so an unset value reads as null and
     * assigning it to an int throws NullPointerException.
     */
    public Integer getSales() {
        return sales;
    }


    public void setSales(Integer sales) {
        this.sales = sales;
    }

    /**
     * Static, so entries can be built without an outer bean instance; each entry pairs a province
     * code with its display name.
     */
    public static class DeliverPlace {
        /**
         * 配送地点代码
         **/
        private String provinceCode;

        /**
         * 配送地点名称
         **/
        private String provinceName;

        public String getProvinceCode() {
            return provinceCode;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }
    }

    /**
     * Returns the stored list, not a copy, so adding or removing places through it changes this
     * bean.
     */
    public List<DeliverPlace> getDeliverPlaces() {
        return deliverPlaces;
    }

    public void setDeliverPlaces(List<DeliverPlace> deliverPlaces) {
        this.deliverPlaces = deliverPlaces;
    }

    public String getAdsPic() {
        return adsPic;
    }

    public void setAdsPic(String adsPic) {
        this.adsPic = adsPic;
    }


    public BigDecimal getPlatformCommission() {
        return platformCommission;
    }

    public void setPlatformCommission(BigDecimal platformCommission) {
        this.platformCommission = platformCommission;
    }

    public BigDecimal getSellerCommission() {
        return sellerCommission;
    }

    public void setSellerCommission(BigDecimal sellerCommission) {
        this.sellerCommission = sellerCommission;
    }

    public Integer getRealSales() {
        return realSales;
    }

    public void setRealSales(Integer realSales) {
        this.realSales = realSales;
    }

    public Integer getRealStock() {
        return realStock;
    }

    public void setRealStock(Integer realStock) {
        this.realStock = realStock;
    }



    /**
     * The same sharing applies to the array: edits made through the returned reference show up
     * here.
     */
    public String[] getCommodityTypes() {
        return commodityTypes;
    }

    public void setCommodityTypes(String[] commodityTypes) {
        this.commodityTypes = commodityTypes;
    }

    /**
     * A null result means no minimum was set; callers comparing an ordered quantity against it
     * must handle that case first.
     */
    public Integer getMoq() {
        return moq;
    }

    public void setMoq(Integer moq) {
        this.moq = moq;
    }
}
