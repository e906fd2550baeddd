/*
 * Keeps a cooldown record per item id in ZalvoRixCacheHelper and sends each recorded event to the
 * tracking handler. recordImpression counts at most once per session, while recordTap counts on
 * every call. Both read the cached record, change it, write it back and stamp the current session.
 * removeIfCapped reads the tap count they maintain to decide whether ZalvoRixManager drops the
 * item. Times are whole seconds, and 0 is written to clear one.
 */
@file:JvmName("ZalvoRixTracker")

package app.zalvorix

import app.analytics.storage.AppPreferences
import app.core.state.AppBridgeHolder
import app.core.json.TrackingHandler
import com.zomato.ui.android.zalvorix.ZalvoRixApiDataV2
import com.zomato.ui.android.zalvorix.ZalvoRixCacheHelper
import com.zomato.ui.android.zalvorix.ZalvoRixCoolDownData
import com.zomato.ui.android.zalvorix.ZalvoRixData
import f.j.b.f.h.a.um


/**
 * Does nothing when ctaFlagData is null. Otherwise the item is removed unless persistOnTap is
 * true. Even then it is removed once the cached tapCount reaches maxImpressions, unless
 * ignoreMaxCount is true. E.g. with max 3, a tapCount of 3 removes it, while 2 or no cached record
 * keeps it.
 */
fun removeIfCapped(
    ctaFlagData: ZalvoRixApiDataV2.CTAFlagData?,
    zalvoRixData: ZalvoRixData,
    maxImpressions: Long?
) {
    if (ctaFlagData != null) {
        var coolDownData = ZalvoRixCacheHelper.getCoolDownData(zalvoRixData.id)
        if (ctaFlagData.persistOnTap != true ||
            (ctaFlagData.ignoreMaxCount != true && maxImpressions != null && coolDownData != null && coolDownData.tapCount >= maxImpressions)
        ) {
            ZalvoRixManager.sInstance.remove(zalvoRixData)
        }
    }
}

// -----------------------------------------
// Helpers
// -----------------------------------------

fun getCurrentSessionID() = AppPreferences.getInstance().preferences.getString("session_id", "")

/**
 * Integer division drops the milliseconds, so 12_345_678 ms gives 12_345.
 */
fun currentTimeSeconds(): Long {
    return System.currentTimeMillis() / 1000
}

// -----------------------------------------
// Impression Tracking
// -----------------------------------------

fun recordImpression(zalvoRixData: ZalvoRixData?) {
    if (zalvoRixData == null || zalvoRixData.id.isNullOrEmpty()) return

    val currentSession = getCurrentSessionID()
    val existing = ZalvoRixCacheHelper.getCoolDownData(zalvoRixData.id)

    if (existing != null) {
        // If this session was already stored, the method returns before counting or tracking. A
        // tap in this session stores the session too, so it also blocks a later impression here.
        if (existing.sessionId == currentSession) return

        existing.impressionCount = existing.impressionCount + 1
        existing.impressionTimeStamp = currentTimeSeconds()
        existing.tapTimeStamp = 0L
        existing.sessionId = currentSession

        ZalvoRixCacheHelper.putCoolDownData(existing)
    } else {
        // First sighting: one impression, zero taps, tap time 0.
        ZalvoRixCacheHelper.putCoolDownData(
            ZalvoRixCoolDownData(
                zalvoRixData.id,
                currentTimeSeconds(),
                0L,
                1,
                0,
                currentSession
            )
        )
    }

    // Tracking
    AppBridgeHolder.bridge?.trackingHandler
        ?.let { handler: TrackingHandler ->
            handler.trackWithAttributes(
                zalvoRixData,
                mapOf(
                    Pair("var3", zalvoRixData.itemPositionInStack)
                ),
                emptyMap(), emptyMap()
            )
        }
}

// -----------------------------------------
// Tap Tracking
// -----------------------------------------

fun recordTap(zalvoRixData: ZalvoRixData, cta: String?, isIgnoreTap: Boolean, isPersistable: Boolean) {
    if (zalvoRixData.id.isNullOrEmpty()) return

    // Taps have no session check, so every call updates the record and is tracked.
    val existing = ZalvoRixCacheHelper.getCoolDownData(zalvoRixData.id)
    val currentSession = getCurrentSessionID()

    if (existing != null) {
        // Cached data
        existing.tapCount = if (isIgnoreTap) existing.tapCount else existing.tapCount + 1
        // A persistable tap stores 0 instead of now. An ignored tap keeps the count but still
        // resets times and the session, and is still tracked.
        existing.tapTimeStamp = if (isPersistable) 0L else currentTimeSeconds()
        existing.impressionTimeStamp = 0L
        existing.sessionId = currentSession

        ZalvoRixCacheHelper.putCoolDownData(existing)
    } else {
        // Freshly created cooldown data
        ZalvoRixCacheHelper.putCoolDownData(
            ZalvoRixCoolDownData(
                zalvoRixData.id,
                0L,
                if (isPersistable) 0L else currentTimeSeconds(),
                if (isIgnoreTap) 0 else 1,
                if (isIgnoreTap) 0 else 1,
                getCurrentSessionID()
            )
        )
    }

    // Tracking
    AppBridgeHolder.bridge?.trackingHandler
        ?.let { handler: TrackingHandler ->
            handler.trackWithAttributes(
                zalvoRixData,
                mapOf(
                    Pair("var3", zalvoRixData.itemPositionInStack),
                    Pair("var4", um.J2(cta))
                ),
                emptyMap(), emptyMap()
            )
        }
}
