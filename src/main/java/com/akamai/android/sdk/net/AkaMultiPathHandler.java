/*
 * Tracks, per host, which IP won a connection race and whether a race is running now. It also
 * decides which URLs take part in racing by matching them against regex patterns read from the
 * SDK's shared preferences. The patterns come from the "url_list" JSON array and are recompiled
 * only when that stored string changes. Winners are kept only while the "stickyTime" preference is
 * positive, and they expire by wall-clock time. selectMethod picks a race strategy from the
 * current network quality, and the concurrent collections let threads share one instance.
 */
package com.akamai.android.sdk.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.akamai.android.sdk.Logger;
import com.akamai.android.sdk.internal.AkaNetworkQualityHandler;
import com.akamai.android.sdk.internal.AnaNetworkQualityStatus;
import com.akamai.android.sdk.util.AnaUtils;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.json.JSONArray;

public class AkaMultiPathHandler {
    private static final String LOG_TAG = "MPathHandler";
    /**
     * Keys and values are both the host name, as written by markRaceInProgress.
     */
    private final ConcurrentHashMap<String, String> mInProgressRaces;
    private final CopyOnWriteArrayList<Pattern> mPatternList;
    /**
     * Last "url_list" string that was applied. Starting at "" means an absent or empty preference
     * skips parsing and leaves the pattern list empty.
     */
    private String mPrefs_urlList = "";
    private final SharedPreferences mPreferences;
    private final ConcurrentHashMap<String, WinnerIP> mWinningIP;
    private final Context mContext;

    //---------------------------------------------------------------------------------------------
    // Constants
    //---------------------------------------------------------------------------------------------

    private static final int METHOD_CANCEL_LOSER = 0;
    public static final int METHOD_DOWNLD_ALL = 1;
    public static final int METHOD_USE_WINNING_IP = 2;
    public static final int METHOD_GHOST_ABORT = 3;
    public static final int METHOD_NO_DISTINCT_IP = 4;

    public AkaMultiPathHandler(Context context) {
        // The application context is kept so this long-lived handler does not hold a shorter-lived
        // context.
        mContext = context.getApplicationContext();
        mPreferences = AnaUtils.getSDKSharedPreferences(mContext);
        mPatternList = new CopyOnWriteArrayList<>();
        mWinningIP = new ConcurrentHashMap<>();
        mInProgressRaces = new ConcurrentHashMap<>();
        // Compiling here lets match work right after construction, without a separate init call.
        initPatterns();
    }

    public void addWinner(String hostname, String ip, int ipType) {
        // stickyTime is a TTL in seconds. For example, 30 at time T stores expiry T + 30000 ms.
        // Zero or a missing value stores nothing, and a new winner replaces the old entry for that
        // host.
        int winnerIPTtlSec = mPreferences.getInt("stickyTime", 0);
        if (winnerIPTtlSec > 0) {
            mWinningIP.put(hostname, new WinnerIP(ip,
                    System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(winnerIPTtlSec), ipType));
        }
    }

    public void clearRaceInProgress(String host) {
        try {
            mInProgressRaces.remove(host);
        } catch (Exception e) {
            Logger.dd("AkaSdkLogger-map", "unable to remove host from set " + e.getMessage());
        }
    }

    public void clearWinnerIps() {
        mWinningIP.clear();
    }

    public String getCompiledPatternList() {
        if (mPatternList != null) {
            return mPatternList.toString();
        }
        return "";
    }

    public WinnerIP getWinningIp(String hostname) {
        // Returns null for a missing, empty-IP or expired entry. An expiry equal to the current
        // time still counts, and expired entries are not removed here.
        WinnerIP winnerIP = mWinningIP.get(hostname);
        if (winnerIP != null && !TextUtils.isEmpty(winnerIP.ip) && winnerIP.expiry >=
                System.currentTimeMillis()) {
            return winnerIP;
        }
        return null;
    }

    public synchronized void initPatterns() {
        String uriPatternList = mPreferences.getString("url_list", "");
        // An unchanged string skips recompiling, so repeated calls cost only a preference read.
        if (!uriPatternList.equals(mPrefs_urlList)) {
            mPrefs_urlList = uriPatternList;
            try {
                // If the whole array fails to parse, the exception fires before clear(), so the
                // old compiled list stays. mPrefs_urlList is already updated, so the same bad
                // string is not retried.
                JSONArray patterns = new JSONArray(uriPatternList);

                String pattern;
                mPatternList.clear();
                for (int i = 0; i < patterns.length(); i++) {
                    pattern = "";
                    try {
                        pattern = patterns.getString(i);
                        // A pattern that fails to compile is logged and skipped, and the rest of
                        // the patterns are still added.
                        mPatternList.add(Pattern.compile(pattern));
                    } catch (Exception ex) {
                        Logger.e("AkaSdkLogger-map", "MPathHandler: Invalid pattern: " + pattern, ex);
                    }
                }
            } catch (Exception ex) {
                Logger.e("AkaSdkLogger-map", "MPathHandler: initPattern", ex);
            }
        }
    }

    public boolean isRaceInProgress(String host) {
        try {
            // ConcurrentHashMap.contains tests values, not keys. This works because
            // markRaceInProgress stores the host as the value too.
            return mInProgressRaces.contains(host);
        } catch (Exception e) {
            Logger.dd("AkaSdkLogger-map", "unable to check race in progress " + e.getMessage());
        }
        return false;
    }

    public void markRaceInProgress(String host) {
        try {
            mInProgressRaces.put(host, host);
        } catch (Exception e) {
            Logger.dd("AkaSdkLogger-map", "unable to mark race in progress " + e.getMessage());
        }
    }

    public boolean match(final String url) {
        boolean matches = false;

        if (!mPatternList.isEmpty()) {
            for (final Pattern pattern : mPatternList) {
                // find() matches anywhere in the URL, and the first matching pattern ends the
                // loop. An empty pattern list yields false.
                if ((matches = pattern.matcher(url).find())) {
                    break;
                }
            }
        }
        return matches;
    }

    public void removeWinningIp(String hostname) {
        mWinningIP.remove(hostname);
    }

    public int selectMethod() {
        AnaNetworkQualityStatus netQualityStatus = AkaNetworkQualityHandler.getNetworkQuality(mContext);

        // Only quality 0 can give METHOD_DOWNLD_ALL; any other quality cancels the loser. Example:
        // quality 0, type 0, sub type 0 gives METHOD_CANCEL_LOSER. This method returns only those
        // two constants.
        if (netQualityStatus.networkQuality == 0) {
            // On network type 0 with an unknown or below-3G sub type cancel the loser, else download all
            return (netQualityStatus.networkType != 0
                    || (netQualityStatus.networkSubType != 0
                    && AnaUtils.is3GAndAbove(mContext, netQualityStatus.networkSubType))) ?
                    METHOD_DOWNLD_ALL : METHOD_CANCEL_LOSER;
        }
        return METHOD_CANCEL_LOSER;
    }

    /**
     * Holds an immutable winner record, where expiry is an absolute epoch time in milliseconds.
     */
    public class WinnerIP {
        public final String ip;
        public final long expiry;
        public final int ipType;

        public WinnerIP(String ip, long expiryTime, int ipType) {
            this.ip = ip;
            this.expiry = expiryTime;
            this.ipType = ipType;
        }
    }

}
