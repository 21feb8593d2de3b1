/*
 * Writes and reads order consumption logs, adjusts how much of an entry can still be refunded, and
 * inserts, reads or deletes logs in batches by id list.
 */
package com.eldatia.order.dao.mapperExt;

import com.eldatia.order.dao.entity.MobileOrderConsumeLog;

import java.math.BigDecimal;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface MobileOrderConsumeLogMapperExt {
	/**
	 * Updates one entry by id using refundAmount; a result of 0 means no row had that id.
	 */
	int updateConsumeLogCanRefundAmount(@Param("id") Long id ,
			@Param("refundAmount") BigDecimal refundAmount);

	int insertBatch(@Param("logList")List<MobileOrderConsumeLog> logList);

	/**
	 * 根据订单ID查询消费记录
	 * @param orderId
	 * @return
	 */
	List<MobileOrderConsumeLog> logByOrderId(@Param("orderId") long orderId);

	/**
	 * The list is bound as orderIdList, not by its Java name.
	 */
	List<MobileOrderConsumeLog> selectLogByOrderIdList(@Param("orderIdList")List<Long> orderIdCodeList);

	List<Integer> selectOrderPayTypeList(@Param("orderId")Long orderId);

	/**
	 * Clears the refundable amount of every listed entry.
	 */
	int updateBatchCanRefundToZero(@Param("consumeIdList")List<Long> consumeIdList);

	int deleteByIdList(@Param("consumeIdList") List<Long> consumeIdList);
}
