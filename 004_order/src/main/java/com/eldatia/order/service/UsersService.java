/*
 * Charges a user from one of two balances and writes balance-change records. walletPay checks the
 * pay password stored for the user, loads the account, rejects when totalcash is below the price,
 * then asks the mapper to deduct the price and returns the remaining balance. payPacketMoney
 * follows the same steps against packetMoney, with the password kept on the user detail row.
 * balanceChangeLog and addCardBagRecord only insert log rows, so a caller that charges and also
 * wants a record must call both.
 */
package com.eldatia.order.service;

import com.eldatia.cloud.common.exception.BusinessException;
import com.eldatia.cloud.common.utils.common.Assert;
import com.eldatia.cloud.common.utils.common.UUIDUtil;
import com.eldatia.order.dao.entity.MallUserWalletLog;
import com.eldatia.order.dao.entity.MobileUserAccount;
import com.eldatia.order.dao.entity.MobileUserDetail;
import com.eldatia.order.dao.entity.MobileUserPacketMoneyLog;
import com.eldatia.order.dao.entity.ZdshdbAccount;
import com.eldatia.order.dao.mapper.MallUserWalletLogMapper;
import com.eldatia.order.dao.mapper.MobileUserDetailMapper;
import com.eldatia.order.dao.mapper.MobileUserPacketMoneyLogMapper;
import com.eldatia.order.dao.mapper.ZdshdbAccountMapper;
import com.eldatia.order.dao.mapperExt.MobileUserAccountMapperExt;

import java.math.BigDecimal;
import java.sql.Timestamp;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UsersService {

    private  static  Logger logger = LoggerFactory.getLogger(UsersService.class);
    @Autowired
    private MobileUserAccountMapperExt mobileUserAccountMapperExt;
    @Autowired
    private MobileUserDetailMapper mobileUserDetailMapper;
    @Autowired
    private ZdshdbAccountMapper zdshdbAccountMapper;
    @Autowired
    MallUserWalletLogMapper mallUserWalletLogMapper;
    @Autowired
    private MobileUserPacketMoneyLogMapper mobileUserPacketMoneyLogMapper;

    /**
     * 用户中心扣款
     * @param totalPrice 支出
     * @param userID
     * @param payPassword 用户支付密码
     * @return
     */
    public BigDecimal walletPay(double totalPrice, String userID, String payPassword) {

        //检查用户支付密码是否正确
        String userPayPassword = zdshdbAccountMapper.queryUserPayPassword(userID);
        // A null payPassword throws a NullPointerException here. Spaces around the entered
        // password are trimmed, but the stored value is compared exactly, so a missing stored
        // password always fails.
        if(!payPassword.trim().equals(userPayPassword)){
            logger.error("userId = {} 支付密码错误" , userID);
            throw new BusinessException("支付密码不正确!");
        }
        //检查余额
        ZdshdbAccount account = zdshdbAccountMapper.selectByPrimaryKey(userID);
        if(null == account){
            logger.error("账户异常，{} 账户不存在" , userID);
            throw new BusinessException("支付失败，账户异常");
        }
        // The check uses double, so an equal balance passes: totalcash 10.00 and totalPrice 10.0
        // leaves zero.
        if(account.getTotalcash().doubleValue() < totalPrice){
            logger.error("userId = {} 余额不足，需支付余额为{}，账户剩余余额为{}" , userID ,totalPrice , account.getTotalcash());
            throw new BusinessException("支付失败,余额不足!");
        }
        //账户提现
        BigDecimal surplusMoney = account.getTotalcash().subtract(BigDecimal.valueOf(totalPrice));
        // This object is only logged. The deduction call sends the amount, not the new balance,
        // and the returned value is worked out from the balance read above. For example, 50.00
        // minus 12.5 gives 37.50.
        ZdshdbAccount newAccountInfo = new ZdshdbAccount();
        newAccountInfo.setUserid(account.getUserid());
        newAccountInfo.setTotalcash(surplusMoney);
        // The update count goes to Assert.resultCheck below with the deduction failure message.
        int i = zdshdbAccountMapper.deductTotalcash(userID, BigDecimal.valueOf(totalPrice));
        logger.warn("更新账户余额，参数为：{}",newAccountInfo);
        Assert.resultCheck(i, "支付失败,扣款异常!");
        return surplusMoney;
    }

    /**
     * 卡包余额支付
     * @param totalPrice 支出
     * @param userID
     * @param payPassword 用户支付密码
     * @return BigDecimal 卡包余额
     */
    public BigDecimal payPacketMoney(BigDecimal totalPrice, String userID, String payPassword) {

        //检查用户支付密码是否正确
        MobileUserDetail mobileUserDetail = mobileUserDetailMapper.selectByPrimaryKey(userID);
        if(mobileUserDetail == null || !payPassword.trim().equals(mobileUserDetail.getPaypassword())){
            logger.error("userId = {} 支付密码错误" , userID);
            throw new BusinessException("支付密码不正确!");
        }

        //检查余额
        MobileUserAccount account  = mobileUserAccountMapperExt.selectByUserId(userID);
        if(null == account){
            logger.error("账户异常，{} 账户不存在" , userID);
            throw new BusinessException("支付失败，账户异常");
        }
        // compareTo ignores scale, so 5.0 against 5.00 counts as equal. A result of -1 means
        // strictly less, so an exact balance may be spent.
        if(account.getPacketMoney().compareTo(totalPrice)==-1){
            logger.error("userId = {} 余额不足，需支付余额为{}，账户剩余余额为{}" , userID ,totalPrice , account.getPacketMoney());
            throw new BusinessException("支付失败,余额不足!");
        }
        //更新卡包余额
        account.setPacketMoney(account.getPacketMoney().subtract(totalPrice));//账户提现
        // Only the amount goes to the mapper. The in-memory account was reduced above, and that
        // value is used for the log line and the return.
        int i = mobileUserAccountMapperExt.deductUserBalance(userID, totalPrice);
        logger.warn("更新账户余额，参数为：{}",account);
        Assert.resultCheck(i, "支付失败,扣款异常!");
        return account.getPacketMoney();
    }

    /**
     * The insert count is returned without the resultCheck that addCardBagRecord applies.
     */
    public int balanceChangeLog(MallUserWalletLog log) {
        return mallUserWalletLogMapper.insert(log);
    }


    /**
     * 更新钱包变动信息
     *
     */
    public int addCardBagRecord(String userId,String remark,int type,
                                 BigDecimal packetMoney,BigDecimal amount) {
        MobileUserPacketMoneyLog moneyLog = new MobileUserPacketMoneyLog();
        // Each record gets a fresh UUID and is stamped with the current time below.
        moneyLog.setRecId(UUIDUtil.generateUUID());
        moneyLog.setUserId(userId);
        moneyLog.setAmount(amount);
        moneyLog.setEarningType(type);
        // packetMoney is stored as the balance after the change, for example the value
        // payPacketMoney returns. amount is the change itself.
        moneyLog.setTotalAmount(packetMoney);
        moneyLog.setCreateDate(new Timestamp(System.currentTimeMillis()));
        moneyLog.setRemarks(remark);
        int i = mobileUserPacketMoneyLogMapper.insertSelective(moneyLog);
        // insertSelective's count is checked, and it is also returned to the caller.
        Assert.resultCheck(i, "卡包余额消费流水记录失败!");
        return i;
    }


}
