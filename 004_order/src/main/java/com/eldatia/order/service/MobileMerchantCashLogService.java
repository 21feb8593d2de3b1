/*
 * Spring service that forwards each key-based create, read, update and delete call on
 * MobileMerchantCashLog records, keyed by a String recordId, straight to the injected
 * MobileMerchantCashLogMapper and returns the mapper's result unchanged, with no checks or state
 * of its own.
 */
package com.eldatia.order.service;

import com.eldatia.order.dao.entity.MobileMerchantCashLog;
import com.eldatia.order.dao.mapper.MobileMerchantCashLogMapper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MobileMerchantCashLogService{
    /**
     * Filled by Spring field injection, so this service only works when taken from the application
     * context; built with new, this stays null and every method fails.
     */
    @Autowired
    MobileMerchantCashLogMapper mobileMerchantCashLogMapper;

    public int deleteByPrimaryKey(String recordId){
        return mobileMerchantCashLogMapper.deleteByPrimaryKey(recordId);
    }

    public int insert(MobileMerchantCashLog record) {
        return mobileMerchantCashLogMapper.insert(record);
    }

    public int insertSelective(MobileMerchantCashLog record) {
        return mobileMerchantCashLogMapper.insertSelective(record);
    }

    public MobileMerchantCashLog selectByPrimaryKey(String recordId) {
        return mobileMerchantCashLogMapper.selectByPrimaryKey(recordId);
    }

    public int updateByPrimaryKeySelective(MobileMerchantCashLog record) {
        return mobileMerchantCashLogMapper.updateByPrimaryKeySelective(record);
    }

    public int updateByPrimaryKey(MobileMerchantCashLog record) {
        return mobileMerchantCashLogMapper.updateByPrimaryKey(record);
    }
}
