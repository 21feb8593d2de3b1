package com.eldatia.cloud.common.utils.common;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the maker's shared library (com.eldatia.cloud.common): a bean that hands out unique, rising Long ids
 * (milliseconds shifted left 12 bits plus a counter), safe across threads and across instances in one JVM.
 */
public class IDLongKey {

    private static final AtomicLong LAST = new AtomicLong();

    public Long nextId() {
        long now = System.currentTimeMillis() << 12;
        return LAST.updateAndGet(prev -> Math.max(prev + 1, now));
    }
}
