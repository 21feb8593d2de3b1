package com.eldatia.cloud.osys.core.service.local;

import com.eldatia.cloud.osys.model.vo.NewPriceVo;

/**
 * getProvincePrice takes area and city but no commodity id, unlike getNationalPrice.
 */
public interface NewPriceService {

	/**
	* Discription:[获取省市区价格].
	* @param area
	* @param city
	* @return
	*/ 
	NewPriceVo getProvincePrice(String area,String city);
	
	/**
	* Discription:[获取全国价格].
	* @param commodityId
	* @return
	*/ 
	NewPriceVo getNationalPrice(String commodityId);
}
