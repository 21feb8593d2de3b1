/*
 * Passes wholesale shop qualification rows, keyed by shop id, straight through to
 * WholesaleShopQualificationMapper for insert, select, update and delete. Each method returns the
 * mapper's result unchanged. Delete is package-private, so only classes in this package can remove
 * a qualification, while the other operations are public.
 */
package com.eldatia.order.service;

import com.eldatia.order.dao.entity.WholesaleShopQualification;
import com.eldatia.order.dao.mapper.WholesaleShopQualificationMapper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class WholesaleShopQualificationService {

	@Autowired
    WholesaleShopQualificationMapper wholesaleShopQualificationMapper;
    /**
     * Returns the mapper's deleted-row count for the shop id unchanged.
     */
    int deleteByPrimaryKey(String shopId){
    	return wholesaleShopQualificationMapper.deleteByPrimaryKey(shopId);
    }
    public int insert(WholesaleShopQualification record){
    	return wholesaleShopQualificationMapper.insert(record);
    }
    public int insertSelective(WholesaleShopQualification record){
    	return wholesaleShopQualificationMapper.insertSelective(record);
    }
    public WholesaleShopQualification selectByPrimaryKey(String shopId){
    	return wholesaleShopQualificationMapper.selectByPrimaryKey(shopId);
    }
    public int updateByPrimaryKeySelective(WholesaleShopQualification record){
    	return wholesaleShopQualificationMapper.updateByPrimaryKeySelective(record);
    }
    public int updateByPrimaryKey(WholesaleShopQualification record){
    	return wholesaleShopQualificationMapper.updateByPrimaryKey(record);
    }

}
