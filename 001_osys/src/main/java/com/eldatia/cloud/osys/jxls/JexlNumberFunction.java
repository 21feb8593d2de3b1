/*
 * Number helpers for JXLS templates, installed on the JEXL engine under the key held in definition
 * so templates call them as number:add(a, b) and so on. Each arithmetic method first replaces a
 * null argument with 0. It then turns Integer, Long, Double and BigDecimal arguments into
 * BigDecimal and computes in BigDecimal, so sums and products carry no binary floating-point
 * error. Zero operands in mul and zero divisors in div return fixed values instead of computing.
 * toString passes null through and otherwise uses the number's own text.
 */
package com.eldatia.cloud.osys.jxls;

import java.math.BigDecimal;

public class JexlNumberFunction {
    /**
     * JxlsUtil uses this as the namespace key when it registers an instance, so templates must use
     * this prefix to reach these methods.
     */
    public static final String definition = "number";

    /**
     * 数值字符串
     */
    public String toString(Number num) {
        if (num == null) {
            return null;
        }
        return num.toString();
    }

    /**
     * 相加
     */
    public Number add(Number num1, Number num2) {
        if (num1 == null) {
            // A null operand counts as zero, so add(null, 5) gives 5 and add(null, null) gives 0.
            num1 = 0;
        }
        if (num2 == null) {
            num2 = 0;
        }
        BigDecimal temp1 = null, temp2 = null;
        if (num1 instanceof Integer) {
            temp1 = BigDecimal.valueOf((int) num1);
        } else
            if (num1 instanceof Long) {
                temp1 = BigDecimal.valueOf((long) num1);
            } else if (num1 instanceof Double) {
                // BigDecimal.valueOf(double) goes through Double.toString, so 0.1 becomes exactly
                // 0.1 rather than the long binary expansion that new BigDecimal(0.1) would give.
                temp1 = BigDecimal.valueOf((double) num1);
            } else if (num1 instanceof BigDecimal) {
                temp1 = (BigDecimal) num1;
            }

        if (num2 instanceof Integer) {
            temp2 = BigDecimal.valueOf((int) num2);
        } else
            if (num2 instanceof Long) {
                temp2 = BigDecimal.valueOf((long) num2);
            } else if (num2 instanceof Double) {
                temp2 = BigDecimal.valueOf((double) num2);
            } else if (num2 instanceof BigDecimal) {
                temp2 = (BigDecimal) num2;
            }
        // BigDecimal.add keeps the larger scale of the two operands: 1.5 + 2 gives 3.5, and 1.50 +
        // 2 gives 3.50.
        return temp1.add(temp2);
    }

    /**
     * 相减
     */
    public Number sub(Number num1, Number num2) {
        if (num1 == null) {
            num1 = 0;
        }
        if (num2 == null) {
            // As in add, nulls become zero, so sub(null, 3) gives -3 and sub(7, null) gives 7.
            num2 = 0;
        }
        BigDecimal temp1 = null, temp2 = null;
        if (num1 instanceof Integer) {
            temp1 = BigDecimal.valueOf((int) num1);
        } else
            if (num1 instanceof Long) {
                temp1 = BigDecimal.valueOf((long) num1);
            } else if (num1 instanceof Double) {
                temp1 = BigDecimal.valueOf((double) num1);
            } else if (num1 instanceof BigDecimal) {
                temp1 = (BigDecimal) num1;
            }

        if (num2 instanceof Integer) {
            temp2 = BigDecimal.valueOf((int) num2);
        } else
            if (num2 instanceof Long) {
                temp2 = BigDecimal.valueOf((long) num2);
            } else if (num2 instanceof Double) {
                temp2 = BigDecimal.valueOf((double) num2);
            } else if (num2 instanceof BigDecimal) {
                temp2 = (BigDecimal) num2;
            }
        // subtract also keeps the larger scale: 5 - 1.25 gives 3.75.
        return temp1.subtract(temp2);
    }

    /**
     * 相乘
     */
    public Number mul(Number num1, Number num2) {
        if (num1 == null) {
            num1 = 0;
        }
        if (num2 == null) {
            num2 = 0;
        }
        BigDecimal temp1 = null, temp2 = null;
        if (num1 instanceof Integer) {
            temp1 = BigDecimal.valueOf((int) num1);
        } else
            if (num1 instanceof Long) {
                temp1 = BigDecimal.valueOf((long) num1);
            } else if (num1 instanceof Double) {
                temp1 = BigDecimal.valueOf((double) num1);
            } else if (num1 instanceof BigDecimal) {
                temp1 = (BigDecimal) num1;
            }

        if (num2 instanceof Integer) {
            temp2 = BigDecimal.valueOf((int) num2);
        } else
            if (num2 instanceof Long) {
                temp2 = BigDecimal.valueOf((long) num2);
            } else if (num2 instanceof Double) {
                temp2 = BigDecimal.valueOf((double) num2);
            } else if (num2 instanceof BigDecimal) {
                temp2 = (BigDecimal) num2;
            }

        // 有0
        if (BigDecimal.ZERO.equals(temp1) || BigDecimal.ZERO.equals(temp2)) {
            // BigDecimal.equals also compares scale, so only a zero of scale 0 takes this path: a
            // null, an Integer or Long 0, or BigDecimal.ZERO. Those return the Integer 0. A Double
            // 0.0 becomes 0.0 with scale 1 and goes on to multiply, so mul(0.0, 5) gives 0.0.
            return 0;
        }

        // multiply adds the operands' scales and does not round: 1.5 × 2.25 gives 3.375 with scale
        // 3.
        return temp1.multiply(temp2);
    }

    /**
     * 相乘
     *
     * @param scale 保留小数位数
     */
    public Number mul(Number num1, Number num2, Integer scale) {
        if (num1 == null) {
            num1 = 0;
        }
        if (num2 == null) {
            num2 = 0;
        }
        BigDecimal temp1 = null, temp2 = null;
        if (num1 instanceof Integer) {
            temp1 = BigDecimal.valueOf((int) num1);
        } else
            if (num1 instanceof Long) {
                temp1 = BigDecimal.valueOf((long) num1);
            } else if (num1 instanceof Double) {
                temp1 = BigDecimal.valueOf((double) num1);
            } else if (num1 instanceof BigDecimal) {
                temp1 = (BigDecimal) num1;
            }

        if (num2 instanceof Integer) {
            temp2 = BigDecimal.valueOf((int) num2);
        } else
            if (num2 instanceof Long) {
                temp2 = BigDecimal.valueOf((long) num2);
            } else if (num2 instanceof Double) {
                temp2 = BigDecimal.valueOf((double) num2);
            } else if (num2 instanceof BigDecimal) {
                temp2 = (BigDecimal) num2;
            }

        // 有0
        if (BigDecimal.ZERO.equals(temp1) || BigDecimal.ZERO.equals(temp2)) {
            // This uses the same scale-sensitive zero test as the two-argument mul, but returns
            // zero at the requested scale, e.g. 0.00 for scale 2. scale is unboxed here and below,
            // so it must not be null.
            return BigDecimal.ZERO.setScale(scale);
        }

        // Rounds half up to scale digits. For example, 1.25 × 3 = 3.75 with scale 1 gives 3.8,
        // while scale 2 gives 3.75.
        return temp1.multiply(temp2).setScale(scale, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 相除，除数为0时返回1
     *
     * @param scale 保留小数点，四舍五入
     */
    public Number div(Number num1, Number num2, Integer scale) {
        if (num1 == null) {
            num1 = 0;
        }
        if (num2 == null) {
            // A null dividend becomes zero, so div(null, 4, 2) gives 0.00, while a null divisor
            // takes the zero-divisor branch below.
            num2 = 0;
        }
        BigDecimal temp1 = null, temp2 = null;
        if (num1 instanceof Integer) {
            temp1 = BigDecimal.valueOf((int) num1);
        } else
            if (num1 instanceof Long) {
                temp1 = BigDecimal.valueOf((long) num1);
            } else if (num1 instanceof Double) {
                temp1 = BigDecimal.valueOf((double) num1);
            } else if (num1 instanceof BigDecimal) {
                temp1 = (BigDecimal) num1;
            }

        if (num2 instanceof Integer) {
            temp2 = BigDecimal.valueOf((int) num2);
        } else
            if (num2 instanceof Long) {
                temp2 = BigDecimal.valueOf((long) num2);
            } else if (num2 instanceof Double) {
                temp2 = BigDecimal.valueOf((double) num2);
            } else if (num2 instanceof BigDecimal) {
                temp2 = (BigDecimal) num2;
            }

        // Any zero divisor matches here, whatever its scale, including a Double 0.0.
        if (temp2.signum() == 0) {
            // The zero-divisor result is one at the requested scale, whatever the dividend: div(9,
            // 0, 2) gives 1.00.
            return BigDecimal.ONE.setScale(scale);
        }

        // The quotient is rounded half up to scale places: 10 ÷ 3 with scale 2 gives 3.33, and 2 ÷
        // 3 with scale 2 gives 0.67.
        return temp1.divide(temp2, scale,
                BigDecimal.ROUND_HALF_UP);
    }
}
