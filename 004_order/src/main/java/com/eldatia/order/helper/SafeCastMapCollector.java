/*
 * Builds a Collector that fills a fresh HashMap with one put per element, so HashMap's acceptance
 * of a null key carries over as well.
 */
package com.eldatia.order.helper;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collector;

/**
 * Collectors.toMap 的宽松版本：值可以为 null，重复的 key 以后出现的为准（不抛异常）
 */
public class SafeCastMapCollector {

    public static <T, K, U> Collector<T, ?, Map<K, U>> toMap(Function<? super T, ? extends K> keyMapper,
                                                            Function<? super T, ? extends U> valueMapper) {
        return Collector.of(HashMap::new,
                (map, t) -> map.put(keyMapper.apply(t), valueMapper.apply(t)),
                (left, right) -> {
                    // Parallel partial maps merge right into left, so on a shared key the right
                    // side's value wins.
                    left.putAll(right);
                    return left;
                });
    }
}
