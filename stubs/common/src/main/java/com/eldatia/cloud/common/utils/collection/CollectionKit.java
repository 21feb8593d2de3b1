package com.eldatia.cloud.common.utils.collection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the maker's shared library (com.eldatia.cloud.common): mutable collection factories.
 */
public final class CollectionKit {

    private CollectionKit() {
    }

    public static <T> List<T> newArrayList() {
        return new ArrayList<>();
    }

    public static <K, V> Map<K, V> newHashMap() {
        return new HashMap<>();
    }
}
