/*
 * Builds an AnalyticsEvent from an event name and up to 21 string variables, then hands it to
 * AnalyticsTracker.trackEvent with an empty second argument. trackCartDialog unpacks
 * CartDialogTrackingData and passes its eName, var1 to var16 and isPickup. Variables 17 to 21 keep
 * their "" defaults on that path. Pickup events are renamed before they are built.
 */
package app.analytics.cart

import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogTrackingData

object CartDialogTracker {
    /** The tracker itself, under the name that Java callers use. */
    @JvmField
    val instance: CartDialogTracker = this

    /**
     * Only sixteen variables exist on this path. A caller that needs var17 to var21 must call
     * trackEvent directly.
     */
    fun trackCartDialog(cartDialogTrackingData: CartDialogTrackingData) {
        cartDialogTrackingData.apply {
            trackEvent(eName, var1, var2, var3, var4, var5, var6, var7, var8, var9, var10, var11, var12, var13, var14, var15, var16, isPickup = isPickup)
        }
    }

    /**
     * Each variable defaults to "", but an explicit null is passed on to the builder unchanged.
     * isPickup counts only when it is exactly true.
     */
    fun trackEvent(
        eventName: String,
        var1: String? = "",
        var2: String? = "",
        var3: String? = "",
        var4: String? = "",
        var5: String? = "",
        var6: String? = "",
        var7: String? = "",
        var8: String? = "",
        var9: String? = "",
        var10: String? = "",
        var11: String? = "",
        var12: String? = "",
        var13: String? = "",
        var14: String? = "",
        var15: String? = "",
        var16: String? = "",
        var17: String? = "",
        var18: String? = "",
        var19: String? = "",
        var20: String? = "",
        var21: String? = "",
        isPickup: Boolean? = false,
    ) {
        AnalyticsTracker.trackEvent(
            // Pickup carts track their events with a "PU" prefix
            AnalyticsEvent.builder().apply {
                // Renaming needs isPickup true and a name longer than two characters. "O2CartView"
                // becomes "PUCartView" and "CartView" becomes "PUCartView", while "O2" alone is
                // left unchanged. The StringBuilder only copies the substring.
                this.eventName = if (isPickup == true && eventName.length > 2) {
                    if (eventName.startsWith("O2")) "PU" + StringBuilder().append(eventName.substring(2)).toString() else "PU" + eventName
                } else {
                    eventName
                }
                // Variables 1 to 6 go through named builder properties, and 7 to 21 go through
                // putVariable with their index.
                this.variable1 = var1
                this.variable2 = var2
                this.variable3 = var3
                this.variable4 = var4
                this.variable5 = var5
                this.variable6 = var6
                putVariable(7, var7)
                putVariable(8, var8)
                putVariable(9, var9)
                putVariable(10, var10)
                putVariable(11, var11)
                putVariable(12, var12)
                putVariable(13, var13)
                putVariable(14, var14)
                putVariable(15, var15)
                putVariable(16, var16)
                putVariable(17, var17)
                putVariable(18, var18)
                putVariable(19, var19)
                putVariable(20, var20)
                putVariable(21, var21)
            }.build(),
            ""
        )
    }
}
