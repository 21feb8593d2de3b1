package com.eldatia.cloud.common.utils;

import com.eldatia.cloud.common.utils.common.IDLongKey;
import com.eldatia.cloud.common.utils.number.BigDecimalUtil;
import com.eldatia.cloud.common.utils.time.TimeUtil;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.IntStream;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The rules of the common kits that the order service's amounts, promotions and ids rest on.
 */
public class CommonKitRulesTest {

    @Test
    public void commissionIsSelfWhenPositiveElseZero() {
        assertEquals(new BigDecimal("0.15"), BigDecimalUtil.compareZeroBackSelfOrGetZero(new BigDecimal("0.15")));
        assertEquals(BigDecimal.ZERO, BigDecimalUtil.compareZeroBackSelfOrGetZero(new BigDecimal("-1")));
        assertEquals(BigDecimal.ZERO, BigDecimalUtil.compareZeroBackSelfOrGetZero(null));
        assertEquals(new BigDecimal("3"), BigDecimalUtil.subtract(new BigDecimal("5"), new BigDecimal("2")));
        assertEquals(new BigDecimal("-2"), BigDecimalUtil.subtract(null, new BigDecimal("2")));
    }

    @Test
    public void promotionIsValidOnlyBeforeItsEnd() {
        assertTrue(TimeUtil.before(new Date(System.currentTimeMillis() + 60_000)));
        assertFalse(TimeUtil.before(new Date(System.currentTimeMillis() - 60_000)));
        assertFalse(TimeUtil.before(null));
    }

    @Test
    public void idsAreUniqueAcrossThreadsAndInstances() {
        IDLongKey a = new IDLongKey();
        IDLongKey b = new IDLongKey();
        Set<Long> ids = ConcurrentHashMap.newKeySet();
        IntStream.range(0, 20_000).parallel().forEach(i -> ids.add((i % 2 == 0 ? a : b).nextId()));
        assertEquals(20_000, ids.size());
    }
}
