/*
 * Thin service over the merge-pay mapper: each method hands its key or record straight to the
 * mapper method of the same name and returns that method's result, with no checks, defaults or
 * other logic. Records are addressed by their Long mergepayId.
 */
package com.eldatia.order.service;

import com.eldatia.order.dao.entity.MobileOrderMergepay;
import com.eldatia.order.dao.mapper.MobileOrderMergepayMapper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MobileOrderMergepayService {
    
    @Autowired
    private MobileOrderMergepayMapper mobileOrderMergepayMapper;

    public int deleteByPrimaryKey(Long mergepayId) {
        return mobileOrderMergepayMapper.deleteByPrimaryKey(mergepayId);
    }

    public int insert(MobileOrderMergepay record) {
        return mobileOrderMergepayMapper.insert(record);
    }

    public int insertSelective(MobileOrderMergepay record) {
        return mobileOrderMergepayMapper.insertSelective(record);
    }

    public MobileOrderMergepay selectByPrimaryKey(Long mergepayId) {
        return mobileOrderMergepayMapper.selectByPrimaryKey(mergepayId);
    }

    /**
     * Both update methods rely on the record carrying its mergepayId; which fields get written is
     * decided by the mapper.
     */
    public int updateByPrimaryKeySelective(MobileOrderMergepay record) {
        return mobileOrderMergepayMapper.updateByPrimaryKeySelective(record);
    }

    public int updateByPrimaryKey(MobileOrderMergepay record) {
        return mobileOrderMergepayMapper.updateByPrimaryKey(record);
    }

}
