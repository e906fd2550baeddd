package com.zomato.commons.helpers;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Parsing and display of counts and amounts.
 */
public final class NumberUtils {

    private NumberUtils() {
    }

    /**
     * True when the text parses as a finite decimal number.
     */
    public static boolean isNumeric(String text) {
        if (text == null || text.trim().isEmpty()) {
            return false;
        }
        try {
            double value = Double.parseDouble(text.trim());
            return !Double.isNaN(value) && !Double.isInfinite(value);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * An amount is valid when it is a finite number above zero.
     */
    public static boolean isValidAmount(double amount) {
        return amount > 0 && !Double.isInfinite(amount) && !Double.isNaN(amount);
    }

    /**
     * Short form of a count: 999, 1.2K, 3.4M.
     */
    public static String formatCount(int count) {
        long abs = Math.abs((long) count);
        String sign = count < 0 ? "-" : "";
        if (abs < 1000) {
            return String.valueOf(count);
        } else if (abs < 1000000) {
            return sign + trimDecimal(abs / 1000.0) + "K";
        } else {
            return sign + trimDecimal(abs / 1000000.0) + "M";
        }
    }

    public static String getFormattedCount(int count) {
        return formatCount(count);
    }

    /**
     * A count with grouping separators, e.g. 12,345; null gives an empty string.
     */
    public static String formatNumber(Integer number) {
        if (number == null) {
            return "";
        }
        return NumberFormat.getIntegerInstance(Locale.getDefault()).format(number);
    }

    private static String trimDecimal(double value) {
        double rounded = Math.floor(value * 10) / 10;
        if (rounded == Math.floor(rounded)) {
            return String.valueOf((long) rounded);
        }
        return String.format(Locale.ENGLISH, "%.1f", rounded);
    }
}
