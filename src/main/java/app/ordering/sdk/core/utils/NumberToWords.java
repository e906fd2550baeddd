package app.ordering.sdk.core.utils;

/**
 * Spells out a group of three digits (0 to 999) in English words, e.g. 234 gives
 * "two hundred thirty four"; 0 gives an empty string, so a zero group adds nothing to a longer
 * number.
 */
public final class NumberToWords {

    private static final String[] UNITS = {"", "one", "two", "three", "four", "five", "six", "seven",
            "eight", "nine", "ten", "eleven", "twelve", "thirteen", "fourteen", "fifteen", "sixteen",
            "seventeen", "eighteen", "nineteen"};

    private static final String[] TENS = {"", "", "twenty", "thirty", "forty", "fifty", "sixty", "seventy",
            "eighty", "ninety"};

    private NumberToWords() {
    }

    public static String convert(int number) {
        int n = Math.abs(number) % 1000;
        StringBuilder words = new StringBuilder();
        if (n >= 100) {
            words.append(UNITS[n / 100]).append(" hundred");
            n %= 100;
        }
        if (n >= 20) {
            words.append(words.length() > 0 ? " " : "").append(TENS[n / 10]);
            n %= 10;
        }
        if (n > 0) {
            words.append(words.length() > 0 ? " " : "").append(UNITS[n]);
        }
        return words.toString();
    }
}
