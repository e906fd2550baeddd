/*
 * Builds one cart analytics event per call from up to twenty-one variable slots and a pickup flag,
 * and sends it at once.
 */
package core.app.lib.ordering.tracking

import app.analytics2.AnalyticsEvent

/**
 * Cart events: the values in call order go to var1 to var14, the named ones after them to var15 to
 * var21; empty values are left out of the extra variables.
 */
object CartAnalyticsHelper {

    fun sendAnalytics(
        eventName: String,
        var1: String? = null,
        var2: String? = null,
        var3: String? = null,
        var4: String? = null,
        var5: String? = null,
        var6: String? = null,
        var7: String? = null,
        var8: String? = null,
        var9: String? = null,
        var10: String? = null,
        var11: String? = null,
        var12: String? = null,
        var13: String? = null,
        var14: String? = null,
        voucherCode: String? = null,
        orderItems: String? = null,
        postbackParams: String? = null,
        slotId: Any? = null,
        timeTaken: String? = null,
        callCount: String? = null,
        callType: String? = null,
        isPickupFlow: Boolean = false
    ) {
        val builder = AnalyticsEvent.builder()
        builder.eventName = eventName
        // The first six slots are set directly, with a null argument becoming an empty string.
        builder.variable1 = var1 ?: ""
        builder.variable2 = var2 ?: ""
        builder.variable3 = var3 ?: ""
        builder.variable4 = var4 ?: ""
        builder.variable5 = var5 ?: ""
        builder.variable6 = var6 ?: ""
        // List position plus seven gives the slot: var7 at index 0 goes to 7, voucherCode at index
        // 8 to 15, and callType at index 14 to 21. slotId goes in as its string form. Inserting a
        // value into this list shifts every slot after it.
        listOf(var7, var8, var9, var10, var11, var12, var13, var14, voucherCode, orderItems, postbackParams,
            slotId?.toString(), timeTaken, callCount, callType).forEachIndexed { index, value ->
            builder.putVariable(index + 7, value)
        }
        // The pickup flag always goes into the event's params, as "1" or "0", not into a numbered
        // slot.
        builder.params["is_pickup_flow"] = if (isPickupFlow) "1" else "0"
        builder.send()
    }
}
