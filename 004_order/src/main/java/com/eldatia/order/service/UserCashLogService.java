/*
 * Thin package-private wrapper over UserCashLogMapper that inserts, selects, updates and deletes
 * cash log rows by record id. Each method returns the mapper's result unchanged, and only classes
 * in this package can call them.
 */
package com.eldatia.order.service;

import com.eldatia.order.dao.entity.UserCashLog;
import com.eldatia.order.dao.mapper.UserCashLogMapper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UserCashLogService {

    @Autowired
    UserCashLogMapper userCashLogMapper;
    /**
     * Returns the mapper's affected-row count as is; deciding what a zero count means is left to
     * the caller.
     */
    int deleteByPrimaryKey(String recordId){
    	return userCashLogMapper.deleteByPrimaryKey(recordId);
    }
    int insert(UserCashLog record){
    	return userCashLogMapper.insert(record);
    }
    int insertSelective(UserCashLog record){
    	return userCashLogMapper.insertSelective(record);
    }
    UserCashLog selectByPrimaryKey(String recordId){
    	return userCashLogMapper.selectByPrimaryKey(recordId);
    }
    int updateByPrimaryKeySelective(UserCashLog record){
    	return userCashLogMapper.updateByPrimaryKeySelective(record);
    }
    int updateByPrimaryKey(UserCashLog record){
    	return userCashLogMapper.updateByPrimaryKey(record);
    }
}
