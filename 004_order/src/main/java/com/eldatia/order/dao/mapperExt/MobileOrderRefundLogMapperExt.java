package com.eldatia.order.dao.mapperExt;

import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.MobileOrderRefundLog;

import java.util.List;

/**
 * (MobileOrderRefundLog)表数据库访问层
 */
public interface MobileOrderRefundLogMapperExt extends BaseMapper {
	/**
	 * 根据userId查询最新的三条售后进度信息
	 * @param userId
	 * @return
	 */
	List<MobileOrderRefundLog> queryAfterSalesProgress(String userId);
}
