/*
 * Exposes the six generic row operations for stock history records, each a public one-line
 * delegate to the plain mapper that returns its result unchanged. No extended mapper or extra
 * logic is used, so any filtering, validation or defaulting happens in the mapper or in the
 * caller.
 */
package com.eldatia.order.service;

import com.eldatia.order.dao.entity.MerchantShopStockHis;
import com.eldatia.order.dao.mapper.MerchantShopStockHisMapper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MerchantShopStockHisService {
    @Autowired
    MerchantShopStockHisMapper merchantShopStockHisMapper;

    public int deleteByPrimaryKey(String id){
        return merchantShopStockHisMapper.deleteByPrimaryKey(id);
    }

    public int insert(MerchantShopStockHis record){
        return merchantShopStockHisMapper.insert(record);
    }

    public int insertSelective(MerchantShopStockHis record){
        return merchantShopStockHisMapper.insertSelective(record);
    }

    public MerchantShopStockHis selectByPrimaryKey(String id){
        return merchantShopStockHisMapper.selectByPrimaryKey(id);
    }

    public int updateByPrimaryKeySelective(MerchantShopStockHis record){
        return merchantShopStockHisMapper.updateByPrimaryKeySelective(record);
    }

    public int updateByPrimaryKey(MerchantShopStockHis record){
        return merchantShopStockHisMapper.updateByPrimaryKey(record);
    }
}
