/*
 * Spring service for MobileOrderButton records that sends the key-based create, read, update and
 * delete calls to the generated MobileOrderButtonMapper and the two button lookups to
 * MobileOrderButtonMapperExt. Each method is a single pass-through, so whatever a mapper returns,
 * null included, reaches the caller without checks.
 */
package com.eldatia.order.service;

import com.eldatia.order.dao.entity.MobileOrderButton;
import com.eldatia.order.dao.mapper.MobileOrderButtonMapper;
import com.eldatia.order.dao.mapperExt.MobileOrderButtonMapperExt;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MobileOrderButtonService {

    @Autowired
    MobileOrderButtonMapper mobileOrderButtonMapper;
    /**
     * Second mapper, used only by the two lookup methods at the end of the class.
     */
    @Autowired
    MobileOrderButtonMapperExt mobileOrderButtonMapperExt;

    public int deleteByPrimaryKey(Long id){
        return mobileOrderButtonMapper.deleteByPrimaryKey(id);
    }

    public int insert(MobileOrderButton record) {
        return mobileOrderButtonMapper.insert(record);
    }

    public int insertSelective(MobileOrderButton record) {
        return mobileOrderButtonMapper.insertSelective(record);
    }

    public MobileOrderButton selectByPrimaryKey(Long id) {
        return mobileOrderButtonMapper.selectByPrimaryKey(id);
    }

    public int updateByPrimaryKeySelective(MobileOrderButton record) {
        return mobileOrderButtonMapper.updateByPrimaryKeySelective(record);
    }

    public int updateByPrimaryKey(MobileOrderButton record) {
        return mobileOrderButtonMapper.updateByPrimaryKey(record);
    }

    /**
     * No fallback to getDefaultButton happens here; if this lookup yields null, the caller gets
     * null and must choose the default itself.
     */
    public MobileOrderButton getButtonByVersionId(String siteVersion) {
        return mobileOrderButtonMapperExt.getButtonByVersionId(siteVersion);
    }

    public MobileOrderButton getDefaultButton() {
        return mobileOrderButtonMapperExt.getDefaultButton();
    }
}
