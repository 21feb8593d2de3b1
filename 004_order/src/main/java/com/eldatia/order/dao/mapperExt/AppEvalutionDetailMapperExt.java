/*
 * Adds no methods of its own; everything comes from BaseMapper.
 */
package com.eldatia.order.dao.mapperExt;

import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;

public interface AppEvalutionDetailMapperExt extends BaseMapper {
}
