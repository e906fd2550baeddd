/*
 * Holds one tracking event's name, eight free-form string slots and two flags, and turns every
 * nullable constructor argument into a non-null value in init, so readers of the properties never
 * see null.
 */
package com.library.zomato.ordering.restaurant.data

class BaseTrackingData(
    jumboEventName: String?,
    shouldTrackData: Boolean?,
    isTracked: Boolean?,
    var1: String? = "",
    var2: String? = "",
    var3: String? = "",
    var4: String? = "",
    var5: String? = "",
    var6: String? = "",
    var7: String? = "",
    var8: String? = ""
) {
    var jumboEventName = ""
    var var1 = ""
    var var2 = ""
    var var3 = ""
    var var4 = ""
    var var5 = ""
    var var6 = ""
    var var7 = ""
    var var8 = ""

    var shouldTrackData = false
    var isTracked = false

    /**
     * Null arguments become "" or false. For example, passing var3 = null and isTracked = null
     * gives var3 "" and isTracked false, the same result as leaving var3 out.
     */
    init {
        this.jumboEventName = jumboEventName ?: ""
        this.shouldTrackData = shouldTrackData ?: false
        this.isTracked = isTracked ?: false
        this.var1 = var1 ?: ""
        this.var2 = var2 ?: ""
        this.var3 = var3 ?: ""
        this.var4 = var4 ?: ""
        this.var5 = var5 ?: ""
        this.var6 = var6 ?: ""
        this.var7 = var7 ?: ""
        this.var8 = var8 ?: ""
    }
}
