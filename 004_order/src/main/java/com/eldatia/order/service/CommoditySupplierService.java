/*
 * Exposes the supplier table's mapper as a Spring service. Each method forwards to the mapper
 * method of the same name and returns its result unchanged.
 */
package com.eldatia.order.service;

import com.eldatia.order.dao.entity.CommoditySupplier;
import com.eldatia.order.dao.mapper.CommoditySupplierMapper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 供应商表 
 */
@Service
public class CommoditySupplierService {
    @Autowired
    private CommoditySupplierMapper commoditySupplierMapper;
    

    /**
     * No argument checks or transaction boundaries are added here. Null ids or records reach the
     * mapper as given, and any exception it raises propagates to the caller.
     */
    public int deleteByPrimaryKey(String supplierId) {
        return commoditySupplierMapper.deleteByPrimaryKey(supplierId);
    }


    public int insert(CommoditySupplier record) {
        return commoditySupplierMapper.insert(record);
    }


    public int insertSelective(CommoditySupplier record) {
        return commoditySupplierMapper.insertSelective(record);
    }

 
    public CommoditySupplier selectByPrimaryKey(String supplierId) {
        return commoditySupplierMapper.selectByPrimaryKey(supplierId);
    }

 
    public int updateByPrimaryKeySelective(CommoditySupplier record) {
        return commoditySupplierMapper.updateByPrimaryKeySelective(record);
    }

 
    public int updateByPrimaryKey(CommoditySupplier record) {
        return commoditySupplierMapper.updateByPrimaryKey(record);
    }
}
