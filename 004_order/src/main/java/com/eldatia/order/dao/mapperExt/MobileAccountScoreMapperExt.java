package com.eldatia.order.dao.mapperExt;

import com.eldatia.order.dao.entity.MobileAccountScore;
import com.eldatia.order.dao.entity.MobileAccountScoreExtend;

import java.math.BigDecimal;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 商城积分(预期)明细扩展mapper
 *
 */
public interface MobileAccountScoreMapperExt {

	/**
	 * 确认收货
	 * @param mobileAccountScore
	 */
	void scoreConfirmReceive(MobileAccountScore mobileAccountScore);

	/**
	 * 根据(可用积分)可用日期查询可用积分
	 * @param today
	 * @return
	 */
	List<MobileAccountScore> queryAvailableRecords(@Param("today")Integer today);

	/**
	 * 根据(可用积分)可用日期查询预期失效商城积分（积分失效）
	 * @param today
	 * @return
	 */
	List<MobileAccountScore> queryExpectCancelRecords(@Param("today")Integer today);

	/**
	 * 修改记录可用状态为成功(0)
	 * @param records
	 */
	void updateAvailableStatus(MobileAccountScore records);

	/**
	 * orderId is a boxed Long bound by name. The result is a list, so several cancel records per
	 * order are allowed.
	 */
	List<MobileAccountScore> queryCancelRecordsByOrderId(@Param("orderId") Long orderId);

	List<MobileAccountScore> queryRefundRecordsByOrderId(Long orderId);

	/**
	 * 修改积分明细记录有效状态
	 * @param id
	 */
	void updateInvalidStatus(@Param("id")Long id);

	/**
	 * 查询用户当天预期总积分(status=1)
	 * @param userId
	 * @return
	 */
	BigDecimal getTotalExpectScore(@Param("userId")String userId);

	/**
	 * 根据用户ID查询一次交易获得的积分(status=1)
	 * @param userId
	 * @return
	 */
	List<MobileAccountScore> queryExpectMallScoreList(@Param("userId")String userId, @Param("startPage") Integer startPage, @Param("pageSize") Integer pageSize);

	/**
	 * 根据用户scoreList总数
	 * @param userId
	 * @return
	 */
	Integer countExpectMallScoreList(@Param("userId")String userId);

	/**
	 * 根据订单号查询积分(状态：0)
	 * @return
	 */
	List<MobileAccountScore> queryDeductRecordByOrderId(@Param("orderId") Long orderId, @Param("role") Byte role);


	/**
	 * Returns void, so callers cannot tell whether a row with this id existed or was changed.
	 */
	void disableRecordsByPk(@Param("id")Long id);

	/**
	 * 获取预期积分记录(没到可用日期的积分)（根据用户userId与可用日期确定唯一一条记录）
	 * @param sellerId
	 * @param buyerId
	 * @param today
	 * @return
	 */
	List<MobileAccountScoreExtend> getBuyerExpectRecords(@Param("sellerId")String sellerId, @Param("buyerId")String buyerId, @Param("today")Integer today);

	/**
	 * (扣除商户积分)查询商户当期发放还未扣除的积分
	 * @param sellerId
	 * @param today
	 * @return
	 */
	List<MobileAccountScore> getSellerRecordsToday(@Param("sellerId")String sellerId,@Param("today")Integer today);

	/**
	 * 查询积分有效时间戳
	 * @return 时间戳
	 */
	Integer getRecordStartTime();

	/**
	 * 判断某次消费积分是否存在
	 * @param orderId
	 * @return
	 */
	Integer existExpectScore(@Param("orderId")Long orderId);


}
