package com.zomato.commons.helpers;

import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;

import com.zomato.commons.logging.ZCrashLogger;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Strings {

    public static final Random random = new Random();
    /**
     * Matches a run of two or more line breaks, with spaces around them, so a blank-line gap can
     * collapse to one paragraph break.
     */
    public static final Pattern blankLinePattern = Pattern.compile("[ ]*[\r\n]+[ \r\n]*[\r\n]+[ ]*");
    public static final Pattern entityPattern = Pattern.compile("&(#[0-9]{1,7}|#[xX][0-9a-fA-F]{1,6}|[a-zA-Z]+);");
    public static final Pattern newlinePattern = Pattern.compile("[ ]*[\r\n]+[ ]*");

    static {
        // The compiled pattern is discarded and has no effect.
        Pattern.compile("[\r\n ]+");
    }

    /**
     * Decodes a URL encoded string using `UTF-8`
     */
    public static String decodeUrl(String str) {
        try {
            return URLDecoder.decode(str, StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            ZCrashLogger.logException(new StringDecodingException("Could not decode " + str, e));
            return str;
        }
    }

    /**
     * Greedy word wrap by measured pixel width. Text is split on single whitespace characters, so
     * consecutive spaces yield empty words, and those are appended like any other word. Empty or
     * null body gives an empty list.
     */
    public static ArrayList<String> wrapText(String body, float maxWidth, Paint paint) {
        ArrayList<String> finalLines = new ArrayList<>();

        ArrayList<String> currentLineChars = new ArrayList<>();
        if (TextUtils.isEmpty(body)) {
            return finalLines;
        }

        for (String word : body.split("\\s")) {
            // An empty word is treated as fitting so the piece-splitting loop never runs for it.
            boolean fitsOnLine = TextUtils.isEmpty(word) || paint.measureText(word) <= maxWidth;
            List<String> ws = fitsOnLine
                    ? Arrays.asList(word)
                    : new ArrayList<>();
            int lastt = 0;
            int tt = 1;
            // words wider than the line are broken into pieces that fit
            while (!fitsOnLine && tt <= word.length()) {
                // Once the prefix reaches the width, the previous prefix, one char shorter,
                // becomes a piece. The next piece starts at the char that overflowed.
                if (paint.measureText(word.substring(lastt, tt)) >= maxWidth) {
                    ws.add(word.substring(lastt, tt - 1));
                    lastt = tt - 1;
                }
                // The last iteration flushes whatever remains as the final piece.
                if (tt == word.length()) {
                    ws.add(word.substring(lastt, tt));
                }
                tt++;
            }
            for (String w : ws) {
                appendWordToLine(maxWidth, paint, finalLines, currentLineChars, w);
            }
        }

        if (!currentLineChars.isEmpty()) {
            finalLines.add(TextUtils.join(" ", currentLineChars));
        }
        return finalLines;
    }

    public static int countLines(String body, float maxWidth, Paint paint) {
        return wrapText(body, maxWidth, paint).size();
    }

    /**
     * Finds the index at which the given text should be truncated to fit in the given number of lines
     *
     * @param body             string to check for
     * @param maxCharLimit     number of lines to be included
     * @param endingChar       string appended after the last kept line
     * @param suffixOnSuccess  string appended after endingChar
     * @param textMaxWidth     maximum width available
     * @param textViewTextSize paint used to measure the text
     * @return index to truncate at, post adding the suffix; the full length if the text fits
     */
    public static int findTruncateIndex(String body,
                                        int maxCharLimit,
                                        String endingChar,
                                        CharSequence suffixOnSuccess,
                                        float textMaxWidth,
                                        Paint textViewTextSize) {
        // The walk stops at the line numbered maxCharLimit and returns the char offset of its end,
        // minus room for the suffix.
        if (TextUtils.isEmpty(body)) return 0;

        // Each paragraph is wrapped on its own, so a newline always starts a new line.
        String[] paras = Pattern.compile("\n").split(body);
        String suffixOnSuccessString = endingChar + suffixOnSuccess;
        int truncateTo = 0;
        int totalLinesEncountered = 0;
        int gaps = 0;
        for (int p = 0; p < paras.length; p++) {
            ArrayList<String> lines = wrapText(paras[p], textMaxWidth, textViewTextSize);
            if (lines.isEmpty()) gaps++;
            for (int l = 0; l < lines.size(); l++) {
                String line = lines.get(l);

                totalLinesEncountered++;
                truncateTo += line.length();
                if (totalLinesEncountered == maxCharLimit) {
                    // When the limit line is the very last line of the text, nothing is cut.
                    if (l == lines.size() - 1 && p == paras.length - 1) {
                        return body.length();
                    }
                    if (suffixOnSuccessString.length() > 0) {
                        line += suffixOnSuccessString;
                        // Wraps the line plus suffix to one line to see how many chars fit. The
                        // overflow is taken back from the cut point. For example, a 40-char line
                        // plus a 5-char suffix where 42 fit moves the cut back by 3.
                        int maxFit = findTruncateIndex(line, 1, "", "", textMaxWidth, textViewTextSize);
                        truncateTo -= Math.max(0, line.length() - maxFit);
                    }
                    // gaps adds one per separator char, space or newline, that wrapping dropped
                    // between earlier lines, so the offset maps back into body.
                    return truncateTo + gaps;
                }
                gaps++;
            }
        }
        return body.length();
    }

    /**
     * Returns true if given CharSequence is null or trimmed length is zero.
     *
     * @return true if it's blank.
     */
    @Deprecated
    public static boolean isBlank(CharSequence str) {
        return str == null || str.toString().trim().isEmpty();
    }

    /** True for a null or empty string. */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * This is dependent on string representation. Please be careful with this.
     */
    public static boolean isInteger(String str) {
        return str.matches("-?\\d+");
    }

    /**
     * Adds w to the current line, or, when that reaches maxWidth, closes the line without it and
     * starts a new line holding w. A single word wider than the line still ends up on its own
     * line.
     */
    public static void appendWordToLine(float maxWidth, Paint paint, ArrayList<String> finalLines, ArrayList<String> currentLineChars, String w) {
        currentLineChars.add(w);
        float len = paint.measureText(TextUtils.join(" ", currentLineChars));
        if (len >= maxWidth) {
            currentLineChars.remove(currentLineChars.size() - 1);
            finalLines.add(TextUtils.join(" ", currentLineChars));
            currentLineChars.clear();
            currentLineChars.add(w);
        }
    }

    /**
     * Uses a shared non-cryptographic Random. Characters come from digits and uppercase A-Z only.
     */
    public static String randomAlphanumeric(final int length) {
        final String allowed = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            String c = Character.toString(allowed.charAt(random.nextInt(allowed.length())));
            sb.append(c);
        }
        return sb.toString();
    }

    /**
     * Decodes HTML character references: the named ones for &amp;, &lt;, &gt;, &quot;, &apos; and
     * &nbsp;, and numeric ones (&#39;, &#x27;). An unknown name or code point stays as written.
     */
    public static String unescapeHtml(String text) {
        if (TextUtils.isEmpty(text) || text.indexOf('&') < 0) return text;
        Matcher matcher = entityPattern.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            String ref = matcher.group(1);
            String decoded;
            if (ref.startsWith("#")) {
                boolean hex = ref.length() > 1 && (ref.charAt(1) == 'x' || ref.charAt(1) == 'X');
                int codePoint = Integer.parseInt(ref.substring(hex ? 2 : 1), hex ? 16 : 10);
                decoded = Character.isValidCodePoint(codePoint) ? new String(Character.toChars(codePoint)) : matcher.group();
            } else {
                switch (ref) {
                    case "amp": decoded = "&"; break;
                    case "lt": decoded = "<"; break;
                    case "gt": decoded = ">"; break;
                    case "quot": decoded = "\""; break;
                    case "apos": decoded = "'"; break;
                    case "nbsp": decoded = "\u00a0"; break;
                    default: decoded = matcher.group(); break;
                }
            }
            matcher.appendReplacement(sb, Matcher.quoteReplacement(decoded));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

    public static String removeNewlines(String text) {
        if (TextUtils.isEmpty(text)) return "";
        // Removes only "\n", so "\r" survives unless it is at the ends, where trim takes it off.
        return text.replaceAll("\n", "").trim();
    }

    public static String htmlToText(String html) {
        try {
            if (!isBlank(html)) {
                // Blank-line gaps become a double break first. Reversing the order would turn each
                // newline into a single break.
                Matcher matcher = blankLinePattern.matcher(html);
                String htmlCopy = matcher.replaceAll("<br/><br/>");
                Matcher m1 = newlinePattern.matcher(htmlCopy);
                html = m1.replaceAll("<br/>");
                return Html.fromHtml(html).toString();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return "";
    }

    /**
     * Thrown when there is a problem in decoding a string, or when a string cannot be decoded.
     */
    @SuppressWarnings("serial")
    public static class StringDecodingException extends Exception {
        public StringDecodingException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
