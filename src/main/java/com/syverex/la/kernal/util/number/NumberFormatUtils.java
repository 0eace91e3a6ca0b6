/*
 * Formats counts in units of ten thousand (万) and compares doubles through their BigDecimal forms.
 * Counts below 10000 are returned as plain digits.
 */
package com.syverex.la.kernal.util.number;

import java.math.BigDecimal;

public abstract class NumberFormatUtils {
    /**
     * 以万为单位保留一位小数，舍去百位及以下，如12999转成1.2万
     */
    public static String formatWan(long number){
        String numberStr;
        if(number >= 10000){
            // Integer division drops everything below the thousands: 12999 / 1000 = 12, then 12.0
            // / 10 = 1.2, giving 1.2万.
            BigDecimal divisor = new BigDecimal(number/1000);
            BigDecimal divided = new BigDecimal(10);
            BigDecimal bigVal = divisor.setScale(1, BigDecimal.ROUND_UP).divide(divided);
            numberStr = String.valueOf(bigVal.doubleValue()).concat("万");
        }else{
            numberStr = String.valueOf(number);
        }
        return numberStr;
    }

    /**
     * 比较前后两个double是否一样，解决两个double相等比较，误差比较大的问题
     * @param d1
     * @param d2
     * @return -1:d1<d2, 0:d1=d2, 1:d1>d2
     */
    public static int compareDouble(double d1, double d2) {
        // BigDecimal.valueOf uses each double's shortest decimal string with no tolerance, so -0.0
        // equals 0.0 but 0.1+0.2 differs from 0.3. NaN or infinity throws NumberFormatException.
        return BigDecimal.valueOf(d1).compareTo(BigDecimal.valueOf(d2));
    }

    /**
     * @param d1
     * @param d2
     * @return 前后两个的double值是否相等
     */
    public static boolean equalsDouble(double d1, double d2) {
        return compareDouble(d1, d2) == 0;
    }

    public static boolean isZero(double d) {
        return equalsDouble(d, 0.0d);
    }

    /**
     * 以万为单位保留一位小数（四舍五入），如10200转成1.0万
     */
    public static String formatWanPrecise(long number){
        String numberStr;
        if(number >= 10000){
            BigDecimal divisor = new BigDecimal(number);
            BigDecimal divided = new BigDecimal(10000);
            // Exact division, then half-up rounding: 10500 gives 1.05, which rounds to 1.1万.
            BigDecimal bigVal = divisor.divide(divided).setScale(1, BigDecimal.ROUND_HALF_UP);
            numberStr = String.valueOf(bigVal.doubleValue()).concat("万");
        }else{
            numberStr = String.valueOf(number);
        }
        return numberStr;
    }
}
