/*
 * Gson model holding the texts read from the "bottom_text" and "disabled_text" keys; either is
 * null when its key is missing.
 */
package com.zomato.ui.lib.data.text

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StepperObject(
    @Expose
    @SerializedName("bottom_text")
    val bottomText: TextData?,
    @Expose
    @SerializedName("disabled_text")
    val disabledText: TextData?
) : Serializable
