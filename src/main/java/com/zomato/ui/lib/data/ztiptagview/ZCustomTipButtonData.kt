/*
 * Button model that adds a dismiss flag and a Gson-mapped dismiss label; its generated equality
 * compares only these two, not ButtonData fields.
 */
package com.zomato.ui.lib.data.ztiptagview

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData

data class ZCustomTipButtonData(
    var dismiss: Boolean = false,
    @Expose @SerializedName("dismiss_button_text") var dismissText: String? = null
) : ButtonData()
