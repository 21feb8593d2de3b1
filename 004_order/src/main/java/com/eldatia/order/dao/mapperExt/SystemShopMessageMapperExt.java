package com.eldatia.order.dao.mapperExt;

import com.github.pagehelper.Page;
import com.jarvis.cache.annotation.Cache;
import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.SystemShopMessage;

import java.util.Map;

import org.apache.ibatis.session.RowBounds;

/**
 * Paged shop messages. The cache key comes from the id value of the param map and a hash of all arguments.
 */
public interface SystemShopMessageMapperExt extends BaseMapper {
    /**
     * 根据条件获取消息
     * @param param
     * @param rowBounds
     * @return
     */
    @Cache(key = "'system_shop_message_getListPage'+#args[0].id+'_'+#hash(#args)", expire = 360, autoload = true, requestTimeout = 300)
    Page<SystemShopMessage> getListPage(Map<String, Object> param, RowBounds rowBounds);
}
