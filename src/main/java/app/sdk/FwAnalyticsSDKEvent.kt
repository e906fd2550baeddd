/*
 * Carries one analytics event, its optional properties and two flags that choose its destinations;
 * the second flag is on by default.
 */
package app.sdk

internal data class FwAnalyticsSDKEvent(
    val eventName: String,
    val properties: Map<String?, Any?>?,
    val pushToCleverTap: Boolean = false,
    val pushToJumbo: Boolean = true
)
