/*
 * Passes record-id-keyed insert, select, update and delete calls for wallet log records straight
 * to MobileUserPacketMoneyLogMapper and returns its results unchanged.
 */
package com.eldatia.order.service;

import com.eldatia.order.dao.entity.MobileUserPacketMoneyLog;
import com.eldatia.order.dao.mapper.MobileUserPacketMoneyLogMapper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 用户钱包记录表(MobileUserPacketMoneyLog)表服务实现类
 *
 */
@Service
public class MobileUserPacketMoneyLogService {
    /**
     * All methods are package-private, so only classes in com.eldatia.order.service can call them.
     * Each one passes straight through to MobileUserPacketMoneyLogMapper.
     */
    @Autowired
    MobileUserPacketMoneyLogMapper mobileUserPacketMoneyLogMapper;

    int deleteByPrimaryKey(String recId){
        return mobileUserPacketMoneyLogMapper.deleteByPrimaryKey(recId);
    }

    int insert(MobileUserPacketMoneyLog record){
        return mobileUserPacketMoneyLogMapper.insert(record);
    }
    int insertSelective(MobileUserPacketMoneyLog record){
        return mobileUserPacketMoneyLogMapper.insertSelective(record);
    }

    /**
     * The record id is the only key for the read, update and delete methods of this class.
     */
    MobileUserPacketMoneyLog selectByPrimaryKey(String recId){
       return mobileUserPacketMoneyLogMapper.selectByPrimaryKey(recId);
    }

    int updateByPrimaryKeySelective(MobileUserPacketMoneyLog record){
        return mobileUserPacketMoneyLogMapper.updateByPrimaryKeySelective(record);
    }

    int updateByPrimaryKey(MobileUserPacketMoneyLog record){
        return mobileUserPacketMoneyLogMapper.updateByPrimaryKey(record);
    }
}
