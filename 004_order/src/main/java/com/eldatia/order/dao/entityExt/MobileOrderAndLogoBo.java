/*
 * Extends MobileOrder with a product logo and SKU description. Because callSuper=false, equals and
 * hashCode look only at these two fields, so orders that differ only in inherited fields count as
 * equal.
 */
package com.eldatia.order.dao.entityExt;

import com.eldatia.order.dao.entity.MobileOrder;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode(callSuper=false)
@Data
@ToString
public class MobileOrderAndLogoBo extends MobileOrder {
	/** 
     * 产品Logo
     */ 
    private String  productLogo;
    
	/** 
     * 商品规格描述
     */ 
    private String  skuDesc;

	public String getProductLogo() {
		return productLogo;
	}

	public String getSkuDesc() {
		return skuDesc;
	}

	public void setProductLogo(String productLogo) {
		this.productLogo = productLogo;
	}

	public void setSkuDesc(String skuDesc) {
		this.skuDesc = skuDesc;
	}
    
}
