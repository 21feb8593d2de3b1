/*
 * Service layer for user wallet account rows over two mappers. MobileUserAccountMapper handles
 * insert, select, update and delete by record id. MobileUserAccountMapperExt handles lookups by
 * user id and the balance changes. Every method returns its mapper's result unchanged, with no
 * checks and no transaction declared in this class.
 */
package com.eldatia.order.service;

import com.eldatia.order.dao.entity.MobileUserAccount;
import com.eldatia.order.dao.mapper.MobileUserAccountMapper;
import com.eldatia.order.dao.mapperExt.MobileUserAccountMapperExt;

import java.math.BigDecimal;

import org.apache.ibatis.annotations.Param;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 用户账户表，记录用户钱包信息(MobileUserAccount)表服务实现类
 *
 */
@Service
public class MobileUserAccountService {
    @Autowired
    MobileUserAccountMapper mobileUserAccountMapper;

    @Autowired
    MobileUserAccountMapperExt mobileUserAccountMapperExt;

    public int deleteByPrimaryKey(String recId){
        return mobileUserAccountMapper.deleteByPrimaryKey(recId);
    }

    public int insert(MobileUserAccount record){
        return mobileUserAccountMapper.insert(record);
    }

    public int insertSelective(MobileUserAccount record){
        return mobileUserAccountMapper.insertSelective(record);
    }

    public MobileUserAccount selectByPrimaryKey(String recId){
        return mobileUserAccountMapper.selectByPrimaryKey(recId);
    }

    public int updateByPrimaryKeySelective(MobileUserAccount record){
        return mobileUserAccountMapper.updateByPrimaryKeySelective(record);
    }

    public int updateByPrimaryKey(MobileUserAccount record){
        return mobileUserAccountMapper.updateByPrimaryKey(record);
    }

    /**
     * Both this method and account look a user up by id, but through different mapper queries.
     */
    public MobileUserAccount selectByUserId(@Param("userId") String userId){
       return  mobileUserAccountMapperExt.selectByUserId(userId);

    }

    public MobileUserAccount account(@Param("userId") String userId){
       return  mobileUserAccountMapperExt.account(userId);

    }

    /**
     * 更新用户钱包金额
     * @param mobileUserAccount
     * @return
     */
    public int updatePacketMoney(MobileUserAccount mobileUserAccount){
        // The row to update and the new amount both come from the passed entity, as the mapper
        // reads them.
        return  mobileUserAccountMapperExt.updatePacketMoney(mobileUserAccount);
    }

    /**
     * 扣除用户钱包余额
     * @param userId  用户ID
     * @param  needDeductMoney  需要扣除的金额
     */
    public int deductUserBalance(@Param("userId") String userId,@Param("needDeductMoney") BigDecimal needDeductMoney){
      // No check on the amount or on the current balance happens here. The caller gets the
      // mapper's int result and must judge success from it.
      return   mobileUserAccountMapperExt.deductUserBalance(userId,needDeductMoney);
    }

    /**
     * 增加用户钱包余额
     * @param userId  用户ID
     * @param  needDeductMoney  需要增加的金额
     */
    public int addUserBalance(@Param("userId") String userId,@Param("needDeductMoney") BigDecimal needDeductMoney){
        return   mobileUserAccountMapperExt.addUserBalance(userId,needDeductMoney);
    }

    /**
     *扣除用户可提取现金余额
     * @param userId
     * @param needDeductMoney
     */
    public int deductUserCanTakenMoney(@Param("userId") String userId,@Param("needDeductMoney") BigDecimal needDeductMoney){
        // Works on the withdrawable-cash amount through its own mapper query, separate from
        // deductUserBalance.
        return   mobileUserAccountMapperExt.deductUserCanTakenMoney(userId,needDeductMoney);
    }

    /**
     * 修改账户金额
     * @param earningAmount
     * @param takenAmount
     * @param totalEarningAmount
     * @param totalOtherEarning
     * @param totalSelfEarning
     * @param packetMoney
     * @param userId
     * @return
     */
    public int updateAccount(BigDecimal earningAmount, BigDecimal takenAmount, BigDecimal totalEarningAmount, BigDecimal totalOtherEarning,
                             BigDecimal totalSelfEarning, BigDecimal packetMoney, String userId){
      // The six amounts share the BigDecimal type, so passing them in the wrong order still
      // compiles. Keep the order as it is, with userId last.
      return   mobileUserAccountMapperExt.updateAccount(earningAmount, takenAmount, totalEarningAmount, totalOtherEarning, totalSelfEarning, packetMoney, userId);
    }

}
