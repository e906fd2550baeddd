/*
 * Gson-mapped, serializable settings for an assisted-buying floating pill: animation start and
 * hold times, show and collapse flags, the pill widget and a checksum, plus the fields
 * BaseTrackingData adds.
 */
package com.application.zomato.pro.common.snippets.assistedBuying

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.floatingwidget.FloatingPillWidget
import java.io.Serializable

/**
 * Not every parameter has a default, so Gson builds instances without calling this constructor,
 * and a missing should_show or should_collapse key leaves null rather than false or true.
 */
data class AssistedBuyingData(
    @Expose
    @SerializedName("animation_start_time")
    val animationStartTime: Long?,

    @Expose
    @SerializedName("animation_hold_time")
    val animationHoldTime: Long?,

    @Expose
    @SerializedName("should_show")
    val shouldShow: Boolean? = false,

    @Expose
    @SerializedName("should_collapse")
    val shouldCollapse: Boolean? = true,

    @Expose
    @SerializedName("floating_pill_widget")
    val floatingPillWidget: FloatingPillWidget?,

    @Expose
    @SerializedName("checksum")
    val checksum: String?
) : BaseTrackingData(), Serializable
