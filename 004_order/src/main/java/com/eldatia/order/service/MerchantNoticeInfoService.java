/*
 * Provides notice-info access through two mappers. The six generic row operations use the plain
 * mapper and are package-private, so they can be called only within this package. The one public
 * method queries the extended mapper by shop id.
 */
package com.eldatia.order.service;

import com.eldatia.order.dao.entity.MerchantNoticeInfo;
import com.eldatia.order.dao.mapper.MerchantNoticeInfoMapper;
import com.eldatia.order.dao.mapperExt.MerchantNoticeInfoMapperExt;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MerchantNoticeInfoService {


    @Autowired
    MerchantNoticeInfoMapper merchantNoticeInfoMapper;
    @Autowired
    MerchantNoticeInfoMapperExt merchantNoticeInfoMapperExt;


    int deleteByPrimaryKey(String noticeId){
        return merchantNoticeInfoMapper.deleteByPrimaryKey(noticeId);
    }

    int insert(MerchantNoticeInfo record){
        return merchantNoticeInfoMapper.insert(record);
    }

    int insertSelective(MerchantNoticeInfo record){
        return merchantNoticeInfoMapper.insertSelective(record);
    }

    MerchantNoticeInfo selectByPrimaryKey(String noticeId){
        return merchantNoticeInfoMapper.selectByPrimaryKey(noticeId);
    }

    int updateByPrimaryKeySelective(MerchantNoticeInfo record){
        return merchantNoticeInfoMapper.updateByPrimaryKeySelective(record);
    }

    int updateByPrimaryKey(MerchantNoticeInfo record){
        return merchantNoticeInfoMapper.updateByPrimaryKey(record);
    }


    /**
     * Forwards the shop id unchanged; any filtering implied by the method name happens inside the
     * mapper query, not here.
     */
    public MerchantNoticeInfo getBusinessSaidByShopIdwithStatus(String shopId) {
        return merchantNoticeInfoMapperExt.getBusinessSaidByShopIdwithStatus(shopId);
    }

}
