/*
 * Measures the wall-clock time between a start call and an end call that share a trace name, and
 * reports that duration as an analytics event. startTrace stores the start time in a map that
 * every caller of this object shares. endTrace and endPageTrace remove that entry before
 * reporting, so each start is reported at most once, and an end with no matching start sends
 * nothing. endTrace packs the duration and the extra keys into numbered event variables.
 * endPageTrace builds a payload with page, device, network and business details and posts it to
 * the tracker's handler.
 */
package com.library.zomato.ordering.common

import android.os.Build
import app.analytics.AnalyticsTracker
import app.analytics.PerformanceMetricsTask
import app.analytics2.AnalyticsEvent
import app.analytics2.EventPayload
import app.config.token.NetworkUtils
import app.location.CurrencyFormatter
import app.network.AppConfig2

object JumboPerfTrace {

    /**
     * Maps a trace name to its start time in milliseconds; calling startTrace again with the same
     * name overwrites the earlier start.
     */
    private val traceStartTimes = HashMap<String, Long>()

    fun startTrace(traceType: String) {
        traceStartTimes.put(traceType, System.currentTimeMillis())
    }

    fun endTrace(traceType: String, vararg extraKeys: String) {
        // Removing the entry here and reading it in the same step means a repeated endTrace for
        // the same name sends nothing.
        traceStartTimes.remove(traceType)?.let { startTime ->
            val builder = AnalyticsEvent.builder()

            builder.setEventName(traceType)

            // Each branch produces a list with the same contents as extraKeys.
            val keysList: List<String> = if (extraKeys.isEmpty()) {
                emptyList<String>()
            } else if (extraKeys.size == 1) {
                listOf(extraKeys[0])
            } else {
                extraKeys.toList()
            }

            // Duration in milliseconds sent as text; for example, a start at 1000 and an end at
            // 1250 give "250".
            builder.variable1 = "${System.currentTimeMillis() - startTime}"
            // The first five extra keys fill variable2 to variable6, and any missing key becomes
            // an empty string.
            builder.variable2 = keysList.getOrElse(0) { "" }
            builder.variable3 = keysList.getOrElse(1) { "" }
            builder.variable4 = keysList.getOrElse(2) { "" }
            builder.variable5 = keysList.getOrElse(3) { "" }
            builder.variable6 = keysList.getOrElse(4) { "" }

            // Keys past the fifth go to putVariable at their index plus two, so index 5 goes to 7
            // and index 6 goes to 8; with five or fewer keys the range 5..4 is empty.
            for (index in 5..(keysList.size - 1)) {
                val mapIndex = index + 2
                builder.putVariable(mapIndex, keysList.getOrElse(index) { "" })
            }

            // tracking
            builder.send()
        }
    }

    fun endPageTrace(traceType: String, pageName: PageName, businessType: BusinessType,
                     entityId: String? = "", entityType: EntityType = EntityType.RESTAURANT)
    {
        traceStartTimes.remove(traceType)?.let { startTime ->
            val builder = EventPayload.Builder()
            builder.eventName = traceType
            builder.pageName = pageName.name
            builder.appType = AppConfig2.getClientIdOf()
            builder.appVersion = AppConfig2.getVersionNameOf()
            builder.osVersion = android.os.Build.VERSION.SDK_INT.toString()
            builder.deviceName = android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL
            builder.countryId = CurrencyFormatter.getCountryId()
            builder.entityId = entityId ?: ""
            // Entity type is sent only when an entity id is present; a null id is sent as an empty
            // string.
            builder.entityType = if (entityId.isNullOrEmpty()) "" else entityType.name
            builder.businessType = businessType.name
            builder.networkType = NetworkUtils.getNetworkDescription(OrderSDK.getInstance().context)
            builder.networkOperator = NetworkUtils.getNetworkOperatorName(OrderSDK.getInstance().context)
            // Unlike endTrace, the duration is stored here as a number rather than as text.
            builder.durationTaken = System.currentTimeMillis() - startTime

            // tracking
            AnalyticsTracker.thread.handler.postDelayed(PerformanceMetricsTask(builder.build()), 0L)
        }
    }

    enum class PageName {
        HOME,
        CART,
        MENU,
        PRO
    }

    enum class EntityType {
        RESTAURANT
    }

    enum class BusinessType {
        O2,
        NUTRITION,
        PRO,
        FEEDING_INDIA
    }

}
