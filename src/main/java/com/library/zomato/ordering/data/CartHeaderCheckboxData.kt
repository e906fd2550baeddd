/*
 * Adds a should_animate_checkbox flag from JSON to checkbox data. isCheckboxAnimated has no
 * @Expose or @SerializedName, defaults to false, and records locally whether the animation has
 * run.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.checkbox.CheckBoxData

data class CartHeaderCheckboxData(
    @SerializedName("should_animate_checkbox")
    @Expose
    val shouldAnimateCheckbox: Boolean? = null,
    var isCheckboxAnimated: Boolean = false
) : CheckBoxData()
