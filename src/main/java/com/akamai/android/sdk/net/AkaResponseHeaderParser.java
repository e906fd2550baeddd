package com.akamai.android.sdk.net;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Reads the caching rules of an HTTP response from its headers (keys in any case):
 * whether the response may be cached, how long it stays fresh, and whether it must be revalidated.
 */
public class AkaResponseHeaderParser {

    /**
     * getBareHeaders hands out copies of this map.
     */
    private final Map<String, String> mHeaders = new HashMap<>();
    /**
     * Same values under lower-cased names, in the US locale, so lower-casing does not follow the
     * device language. Every header lookup goes through this map, which is what makes names
     * case-insensitive. When two keys differ only in case, whichever is iterated last wins.
     */
    private final Map<String, String> mLowerHeaders = new HashMap<>();
    private boolean mNoCache;
    private boolean mNoStore;
    private boolean mPrivate;
    private boolean mMustRevalidate;
    /**
     * -1 means absent or not a number. Any value of 0 or more was parsed, so getExpiry tests >= 0.
     */
    private int mMaxAgeSeconds = -1;
    private int mSMaxAgeSeconds = -1;

    public AkaResponseHeaderParser(Map<String, String> headers) {
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                // Null keys and values are dropped, so toLowerCase is never called on null.
                if (e.getKey() == null || e.getValue() == null) {
                    continue;
                }
                mHeaders.put(e.getKey(), e.getValue());
                mLowerHeaders.put(e.getKey().toLowerCase(Locale.US), e.getValue());
            }
        }
        String cacheControl = mLowerHeaders.get("cache-control");
        if (cacheControl != null) {
            // Each directive sets at most one field. Unknown directives are ignored, and a
            // repeated max-age keeps the last value.
            HeaderParser.parseCacheControl(cacheControl, new HeaderParser.CacheControlHandler() {
                @Override
                public void handle(String directive, String parameter) {
                    if ("no-cache".equalsIgnoreCase(directive)) {
                        mNoCache = true;
                    } else if ("no-store".equalsIgnoreCase(directive)) {
                        mNoStore = true;
                    } else if ("private".equalsIgnoreCase(directive)) {
                        mPrivate = true;
                    } else if ("must-revalidate".equalsIgnoreCase(directive)
                            || "proxy-revalidate".equalsIgnoreCase(directive)) {
                        mMustRevalidate = true;
                    } else if ("max-age".equalsIgnoreCase(directive)) {
                        // For example, max-age=600 gives 600, while max-age=abc gives -1 and so
                        // counts as absent.
                        mMaxAgeSeconds = HeaderParser.parseSeconds(parameter);
                    } else if ("s-maxage".equalsIgnoreCase(directive)) {
                        mSMaxAgeSeconds = HeaderParser.parseSeconds(parameter);
                    }
                }
            });
        }
        String pragma = mLowerHeaders.get("pragma");
        if (pragma != null && pragma.toLowerCase(Locale.US).contains("no-cache")) {
            mNoCache = true;
        }
    }

    /** The response headers as given, without the status line (null key). */
    public Map<String, String> getBareHeaders() {
        // A new map each call, so callers can change it without affecting the parser.
        return new HashMap<>(mHeaders);
    }

    public String getContentType() {
        return mLowerHeaders.get("content-type");
    }

    public boolean mustRevalidate() {
        // no-cache from either header also forces revalidation.
        return mMustRevalidate || mNoCache;
    }

    /**
     * Freshness lifetime in milliseconds: s-maxage, else max-age, else Expires minus Date; 0 when none is given.
     */
    public long getExpiry() {
        // s-maxage wins over max-age even when smaller: "s-maxage=30, max-age=600" gives 30000.
        if (mSMaxAgeSeconds >= 0) {
            // Multiplying by 1000L makes a long, so Integer.MAX_VALUE seconds does not overflow.
            return mSMaxAgeSeconds * 1000L;
        }
        if (mMaxAgeSeconds >= 0) {
            return mMaxAgeSeconds * 1000L;
        }
        Date expires = parseDate(mLowerHeaders.get("expires"));
        if (expires != null) {
            Date served = parseDate(mLowerHeaders.get("date"));
            // Without a parsable Date header, the device's current time is the base.
            long base = served != null ? served.getTime() : System.currentTimeMillis();
            // An Expires already past gives 0, not a negative lifetime. Date 10:00:00 with Expires
            // 10:05:00 gives 300000.
            return Math.max(0L, expires.getTime() - base);
        }
        return 0L;
    }

    /** Whether the response may be stored: not no-store nor private, and fresh for some time or revalidatable. */
    public boolean canDownload() {
        if (mNoStore || mPrivate) {
            return false;
        }
        // A response with no freshness can still be stored if it has a validator, so "no-cache"
        // plus an ETag is downloadable.
        return getExpiry() > 0 || mLowerHeaders.containsKey("etag") || mLowerHeaders.containsKey("last-modified");
    }

    private static Date parseDate(String value) {
        if (value == null) {
            return null;
        }
        // The three HTTP date forms, tried in turn: RFC 1123, RFC 850 and ANSI C asctime.
        String[] formats = {"EEE, dd MMM yyyy HH:mm:ss zzz", "EEEE, dd-MMM-yy HH:mm:ss zzz", "EEE MMM d HH:mm:ss yyyy"};
        for (String f : formats) {
            // A fresh SimpleDateFormat per attempt, since that class keeps mutable parse state.
            // Dates are read as GMT.
            SimpleDateFormat format = new SimpleDateFormat(f, Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            try {
                return format.parse(value.trim());
            } catch (ParseException ignored) {
                // try the next format
            }
        }
        // No format matched; callers treat this like a missing header.
        return null;
    }

    /** Splits Cache-Control header values into directives. */
    public static final class HeaderParser {

        public interface CacheControlHandler {
            void handle(String directive, String parameter);
        }

        private HeaderParser() {
        }

        /** Calls the handler once for each directive of the value, with its parameter (unquoted) or null. */
        public static void parseCacheControl(String value, CacheControlHandler handler) {
            if (value == null) {
                return;
            }
            int pos = 0;
            int len = value.length();
            // Trace of 'max-age="60", no-cache'. The first pass reads max-age up to '=', takes the
            // quoted 60 and skips to the comma. The second pass reads " no-cache", trims it, and
            // calls the handler with a null parameter.
            while (pos < len) {
                int tokenStart = pos;
                // A directive name ends at ',', ';' or '=', so ';' separates directives just as
                // ',' does.
                while (pos < len && ",;=".indexOf(value.charAt(pos)) < 0) {
                    pos++;
                }
                String directive = value.substring(tokenStart, pos).trim();
                String parameter = null;
                if (pos < len && value.charAt(pos) == '=') {
                    pos++;
                    while (pos < len && value.charAt(pos) == ' ') {
                        pos++;
                    }
                    if (pos < len && value.charAt(pos) == '"') {
                        // A quoted value runs to the next quote, commas included. An unclosed
                        // quote takes the rest of the text.
                        int start = ++pos;
                        while (pos < len && value.charAt(pos) != '"') {
                            pos++;
                        }
                        parameter = value.substring(start, pos);
                        pos++;
                        // Anything after the closing quote, up to the next separator, is dropped.
                        while (pos < len && ",;".indexOf(value.charAt(pos)) < 0) {
                            pos++;
                        }
                    } else {
                        int start = pos;
                        while (pos < len && ",;".indexOf(value.charAt(pos)) < 0) {
                            pos++;
                        }
                        parameter = value.substring(start, pos).trim();
                    }
                }
                // Steps over the separator. At the end of the text this moves pos past len, which
                // only ends the loop.
                pos++;
                // Empty pieces, as from ",," or a trailing comma, call nothing.
                if (!directive.isEmpty()) {
                    handler.handle(directive, parameter);
                }
            }
        }

        /** Seconds of a delta-seconds value; -1 when it is not a number, capped at Integer.MAX_VALUE. */
        public static int parseSeconds(String value) {
            if (value == null) {
                return -1;
            }
            try {
                long seconds = Long.parseLong(value.trim());
                // Values above the int range are capped, not rejected: "9999999999" gives
                // 2147483647.
                if (seconds > Integer.MAX_VALUE) {
                    return Integer.MAX_VALUE;
                }
                // A negative value becomes 0, which getExpiry reads as a zero lifetime rather than
                // as absent.
                return seconds < 0 ? 0 : (int) seconds;
            } catch (NumberFormatException e) {
                // Non-numbers, including digit strings beyond the long range, give -1, so the
                // directive counts as absent.
                return -1;
            }
        }
    }
}
