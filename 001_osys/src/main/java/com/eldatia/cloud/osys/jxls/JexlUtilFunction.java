/*
 * Turns a ratio into a two-decimal percentage string for report templates.
 */
package com.eldatia.cloud.osys.jxls;

import java.math.BigDecimal;

/**
 * Functions exposed to Jxls templates under the "util" namespace, e.g. util:percent(r.rate).
 */
public class JexlUtilFunction {

    /**
     * 比率显示为百分数（两位小数），如 0.125 为 12.50%，空值为空串
     */
    public String percent(BigDecimal ratio) {
        // For example, 0.12345 becomes 12.345, rounds half up to 12.35, and prints as 12.35%.
        return ratio == null ? "" : ratio.movePointRight(2).setScale(2, BigDecimal.ROUND_HALF_UP) + "%";
    }
}
