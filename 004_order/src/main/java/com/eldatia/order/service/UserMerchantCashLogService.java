/*
 * Thin package-private wrapper over UserMerchantCashLogMapper that inserts, selects, updates and
 * deletes merchant cash log rows keyed by record id. Each method returns the mapper's result
 * unchanged, and only classes in this package can call them.
 */
package com.eldatia.order.service;

import com.eldatia.order.dao.entity.UserMerchantCashLog;
import com.eldatia.order.dao.mapper.UserMerchantCashLogMapper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UserMerchantCashLogService {

    @Autowired
    UserMerchantCashLogMapper userMerchantCashLogMapper;
    /**
     * Returns the mapper's affected-row count unchanged; a zero count is left for the caller to
     * interpret.
     */
    int deleteByPrimaryKey(String recordId){
    	return userMerchantCashLogMapper.deleteByPrimaryKey(recordId);
    }
    int insert(UserMerchantCashLog record){
    	return userMerchantCashLogMapper.insert(record);
    }
    int insertSelective(UserMerchantCashLog record){
    	return userMerchantCashLogMapper.insertSelective(record);
    }
    UserMerchantCashLog selectByPrimaryKey(String recordId){
    	return userMerchantCashLogMapper.selectByPrimaryKey(recordId);
    }
    int updateByPrimaryKeySelective(UserMerchantCashLog record){
    	return userMerchantCashLogMapper.updateByPrimaryKeySelective(record);
    }
    int updateByPrimaryKey(UserMerchantCashLog record){
    	return userMerchantCashLogMapper.updateByPrimaryKey(record);
    }
}
