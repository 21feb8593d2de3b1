/*
 * Delegates wallet-log row operations to the plain mapper one to one, adding no checks of its own.
 * Every method is package-private, so only classes in com.eldatia.order.service can call them, and
 * the int results are the mapper's return values passed back unchanged.
 */
package com.eldatia.order.service;

import com.eldatia.order.dao.entity.MallUserWalletLog;
import com.eldatia.order.dao.mapper.MallUserWalletLogMapper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MallUserWalletLogService {
    @Autowired
    MallUserWalletLogMapper mallUserWalletLogMapper;

    int deleteByPrimaryKey(String recId){
        return mallUserWalletLogMapper.deleteByPrimaryKey(recId);
    }

    int insert(MallUserWalletLog record){
        return mallUserWalletLogMapper.insert(record);
    }

    int insertSelective(MallUserWalletLog record){
        return mallUserWalletLogMapper.insertSelective(record);
    }

    MallUserWalletLog selectByPrimaryKey(String recId){
        return mallUserWalletLogMapper.selectByPrimaryKey(recId);
    }

    int updateByPrimaryKeySelective(MallUserWalletLog record){
        return mallUserWalletLogMapper.updateByPrimaryKeySelective(record);
    }

    int updateByPrimaryKey(MallUserWalletLog record){
        return mallUserWalletLogMapper.updateByPrimaryKey(record);
    }
}
