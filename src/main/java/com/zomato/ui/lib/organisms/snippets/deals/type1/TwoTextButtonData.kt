/*
 * A ButtonData variant with composite text on the left and a plain string on the right, both
 * nullable and read from JSON keys.
 */
package com.zomato.ui.lib.organisms.snippets.deals.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData

import java.io.Serializable

class TwoTextButtonData(
    @Expose @SerializedName("left_composite_text") var leftCompositeText: CompositeTextLabel? = null,
    @Expose @SerializedName("right_text") var rightText: String? = null
) : ButtonData(), Serializable
