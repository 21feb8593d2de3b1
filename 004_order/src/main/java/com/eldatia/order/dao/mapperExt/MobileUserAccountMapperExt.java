/*
 * Declares MyBatis statements over user account rows. They cover lookups by user id, a multi-field
 * account update, separate add and deduct operations on balance and can-taken money, and delete
 * and update by user id.
 */
package com.eldatia.order.dao.mapperExt;

import com.eldatia.order.dao.entity.MobileUserAccount;

import java.math.BigDecimal;

import org.apache.ibatis.annotations.Param;

/**
 * (MobileUserAccount)表数据库访问层
 */
public interface MobileUserAccountMapperExt {

    /**
     * 查询上级userId
     *
     * @param userId
     * @return
     */
    String queryWhiteUser(@Param("userId") String userId);

    /**
     * 更新账户数据
     *
     * @param earningAmount
     * @param takenAmount
     * @param userId
     * @return
     */
    int updateAccount(@Param("earningAmount")BigDecimal earningAmount,@Param("takenAmount")BigDecimal takenAmount,
                      @Param("totalEarningAmount")BigDecimal totalEarningAmount, @Param("totalOtherEarning")BigDecimal totalOtherEarning,
                      @Param("totalSelfEarning") BigDecimal totalSelfEarning, @Param("packetMoney")BigDecimal packetMoney,@Param("userId")String userId);

    /**
     * Single-row lookup: null when absent, and TooManyResultsException if userId matches several
     * rows.
     */
    MobileUserAccount selectByUserId(@Param("userId") String userId);

    /**
     * 查询用户账户(可提现金额列（canTakenMoney）默认为0)
     *
     * @param userId
     * @return
     */
    MobileUserAccount account(@Param("userId") String userId);

    /**
     * 更新用户红包金额
     * @param userAccount
     * @return
     */
    int updatePacketMoney(MobileUserAccount userAccount);

    /**
     * The amount is bound as needDeductMoney. The int counts updated rows, so 0 tells the caller
     * nothing changed.
     */
    int deductUserBalance(@Param("userId") String userId, @Param("needDeductMoney") BigDecimal needDeductMoney);

    /**
     * The added amount is also bound as needDeductMoney, so the statement reads that placeholder.
     */
    int addUserBalance(@Param("userId") String userId, @Param("needDeductMoney") BigDecimal needDeductMoney);

    /**
     * Counterpart of deductUserBalance for can-taken money, with the same needDeductMoney binding.
     */
    int deductUserCanTakenMoney(@Param("userId") String userId, @Param("needDeductMoney") BigDecimal needDeductMoney);

    /**
     * Here the amount is bound as addMoney.
     */
    int plusUserCanTakenMoney(@Param("userId") String userId, @Param("addMoney") BigDecimal addMoney);

    /**
     * Returns deleted rows, 0 when the user has no account row.
     */
    int delUserAccountByUserId(@Param("userId") String userId);

    /**
     * The whole MobileUserAccount is passed unannotated, so its properties are the placeholder
     * names.
     */
    int updateByUserId(MobileUserAccount userAccount);

}
