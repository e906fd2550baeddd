/*
 * Tip input model built on InputTextData, adding an optional right button and a Gson-mapped
 * maximum tip, plus an unannotated visibility flag.
 */
package com.zomato.ui.lib.data.ztiptagview

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.inputtext.InputTextData

data class ZTipInputTextData(
    @Expose @SerializedName("right_button") val rightButton: ZCustomTipButtonData? = null,
    @Expose @SerializedName("max_tip_limit") val maxTipLimit: Int? = null,
    var isVisible: Boolean = false
) : InputTextData()
