/*
 * Maintains users' delivery addresses and picks the address an order should use. Plain CRUD goes
 * through the base mapper. Per-user lookups (all, default, first, by ID card) and the reset of
 * default flags go through the extended mapper. getMobileReceiveAddress combines these: an
 * explicit address id wins, otherwise the default address, otherwise the first one.
 */
package com.eldatia.order.service;

import com.eldatia.order.dao.entity.MobileReceiveAddress;
import com.eldatia.order.dao.mapper.MobileReceiveAddressMapper;
import com.eldatia.order.dao.mapperExt.MobilelReceiveAddressMapperExt;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.ibatis.annotations.Param;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MobileReceiveAddressService {

    private static final Logger log = LoggerFactory.getLogger(MobileReceiveAddressService.class);

    @Autowired
    MobileReceiveAddressMapper mobileReceiveAddressMapper;
    @Autowired
    private LocationService locationService;

    @Autowired
    MobilelReceiveAddressMapperExt mobileReceiveAddressMapperExt;

    public int deleteByPrimaryKey(String receiveId){
        return mobileReceiveAddressMapper.deleteByPrimaryKey(receiveId);
    }
    public int insert(MobileReceiveAddress record){
        return mobileReceiveAddressMapper.insert(record);
    }
    public int insertSelective(MobileReceiveAddress record){
        return mobileReceiveAddressMapper.insertSelective(record);
    }
    public MobileReceiveAddress selectByPrimaryKey(String receiveId){
        return mobileReceiveAddressMapper.selectByPrimaryKey(receiveId);
    }
    public int updateByPrimaryKeySelective(MobileReceiveAddress record){
        return mobileReceiveAddressMapper.updateByPrimaryKeySelective(record);
    }
    public int updateByPrimaryKey(MobileReceiveAddress record){
        return mobileReceiveAddressMapper.updateByPrimaryKey(record);
    }

    public List<MobileReceiveAddress> selectAllByUserId(@Param("userId")String userId){
        // userId goes straight to the extended mapper; the list comes back in whatever order that
        // query returns.
        return mobileReceiveAddressMapperExt.selectAllByUserId(userId);
    }

    public MobileReceiveAddress getDefaultAddress(String userId){
        // Can be null when the user has no default address; getMobileReceiveAddress relies on that
        // to fall back to the first address.
        return mobileReceiveAddressMapperExt.getDefaultAddress(userId);
    }

    public MobileReceiveAddress getFirstAddress(String userId){
        return mobileReceiveAddressMapperExt.getFirstAddress(userId);
    }

    /**
     * 根据身份证号获取收货地址
     * @param userId
     * @param idCard
     */
    public MobileReceiveAddress getAddressByIdCard(String userId,String idCard) {
        // Matches on both userId and idCard, so an ID card saved under another user is not
        // returned.
        return mobileReceiveAddressMapperExt.getAddressByIdCard(userId,idCard);
    }

    /**
     * 把一个用户下的所有地址设为非默认状态
     *
     * @param userId
     */
    public int updateStatusByUserId(String userId) {
        // Returns the number of rows the mapper changed; per the Javadoc this clears the default
        // flag on every address of the user.
        return mobileReceiveAddressMapperExt.updateStatusByUserId(userId);
    }


    /**
     * 获取用户收货信息
     *
     * @param receiveId 收货地址id {可为空}
     * @param userId     用户ID
     * @return 收货信息
     */
    @Nullable
    public MobileReceiveAddress getMobileReceiveAddress(@Nullable String receiveId, @NotNull String userId) {
        MobileReceiveAddress receiveAddress;
        // isNotBlank treats null, "" and whitespace-only ids alike and sends them to the default
        // lookup.
        if (StringUtils.isNotBlank(receiveId)) {
            // An explicit id that matches no row returns null here, with no fallback to the
            // default address.
            receiveAddress = selectByPrimaryKey(receiveId);
        } else {
            //没有传递选择的地址信息时，获取该用户最新一条默认的地址，若没有设置默认则选取第一条地址处理
            receiveAddress = getDefaultAddress(userId);
            if (null == receiveAddress) {
                // Reached only when the user has no default; a user with no addresses at all ends
                // with null.
                receiveAddress = getFirstAddress(userId);
            }
        }
        // Callers must handle a null result, as the @Nullable annotation states.
        return receiveAddress;
    }
}
