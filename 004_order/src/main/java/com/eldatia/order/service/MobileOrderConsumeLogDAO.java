/*
 * Spring service that reads MobileOrderConsumeLog rows: one by consumeId through the generated
 * mapper, many by order id through the extension mapper. The batch lookup never returns null,
 * since null or empty input skips the query and a null mapper result becomes an empty list.
 */
package com.eldatia.order.service;

import com.eldatia.order.dao.entity.MobileOrderConsumeLog;
import com.eldatia.order.dao.mapper.MobileOrderConsumeLogMapper;
import com.eldatia.order.dao.mapperExt.MobileOrderConsumeLogMapperExt;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MobileOrderConsumeLogDAO{

     @Autowired
     MobileOrderConsumeLogMapper mobileOrderConsumeLogMapper;
     @Autowired
     MobileOrderConsumeLogMapperExt mobileOrderConsumeLogMapperExt;

    public MobileOrderConsumeLog selectByPrimaryKey(Long consumeId){
        return mobileOrderConsumeLogMapper.selectByPrimaryKey(consumeId);
    }

    public List<MobileOrderConsumeLog> selectLogByOrderIdList(List<Long> orderIdList) {
        if(orderIdList == null || orderIdList.isEmpty()) {
            return Collections.emptyList();
        }
        // In both empty cases the list is Collections.emptyList(), which is immutable, so callers
        // must not add to it.
        return Optional.ofNullable(mobileOrderConsumeLogMapperExt.selectLogByOrderIdList(orderIdList)).orElse(Collections.emptyList());
    }
}
