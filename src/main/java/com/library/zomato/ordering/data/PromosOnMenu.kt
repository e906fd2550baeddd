/*
 * Holds the menu promo rail settings read from JSON under the snake_case keys on each field: three
 * colours, the list of OrderPromo entries and two display flags.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData

class PromosOnMenu {
    @Expose
    @SerializedName("bg_color")
    public var bgColor: ColorData? = null

    @Expose
    @SerializedName("is_applied_color")
    public var appliedColor: ColorData? = null

    @Expose
    @SerializedName("is_not_applied_color")
    public var notAppliedColor: ColorData? = null

    /**
     * Starts as an empty list, so an object built without this key gives no promos rather than
     * null.
     */
    @Expose
    @SerializedName("promos")
    public var promos: ArrayList<OrderPromo> = ArrayList<OrderPromo>()

    @Expose
    @SerializedName("is_hidden")
    public var isHidden: Boolean? = null

    /**
     * Unlike isHidden, this flag starts as false instead of null.
     */
    @Expose
    @SerializedName("show_old_rail")
    public var showOldRail: Boolean? = java.lang.Boolean.FALSE
}
