package com.eldatia.order.helper;

import java.math.BigDecimal;

/**
 * 返回BigDecimal的函数
 *
 * @param <T> the type of the input to the function
 */
@FunctionalInterface
public interface ToBigDecimalFunction<T> {

    /**
     * Applies this function to the given argument.
     *
     * @param value the function argument
     * @return the function result
     */
    BigDecimal applyAsBigDecimal(T value);
}
