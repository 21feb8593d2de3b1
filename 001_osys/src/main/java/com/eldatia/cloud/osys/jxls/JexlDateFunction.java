/*
 * Formats a date with a per-call pattern for report templates, leaving null dates blank.
 */
package com.eldatia.cloud.osys.jxls;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Functions exposed to Jxls templates under the "date" namespace, e.g. date:format(r.date, "yyyy-MM-dd").
 */
public class JexlDateFunction {

    /**
     * 日期格式化，空日期为空串
     */
    public String format(Date date, String pattern) {
        // A new formatter is built on every call, so no SimpleDateFormat instance is shared.
        return date == null ? "" : new SimpleDateFormat(pattern).format(date);
    }
}
