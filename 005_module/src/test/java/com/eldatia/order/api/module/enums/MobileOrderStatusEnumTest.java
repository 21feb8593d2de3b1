/*
 * Checks lookup by code, the description given for an unknown code, and that all() yields one
 * KeyValue per constant.
 */
package com.eldatia.order.api.module.enums;

import com.eldatia.cloud.common.model.vo.KeyValue;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;

public class MobileOrderStatusEnumTest {

    @Test
    public void unknownCodeIsExceptionAndAllListsEveryCodeInOrder() {
        assertEquals(MobileOrderStatusEnum.WAIT_TAKE, MobileOrderStatusEnum.get(100));
        assertEquals("异常", MobileOrderStatusEnum.getDesc(12345));
        List<KeyValue> all = MobileOrderStatusEnum.all();
        assertEquals(MobileOrderStatusEnum.values().length, all.size());
        // Index 8 pins the -2 entry's position, so adding or reordering earlier constants breaks
        // this check.
        assertEquals("-2", all.get(8).getKey());
        assertEquals("订单创建前", all.get(8).getValue());
    }
}
