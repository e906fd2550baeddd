/*
 * Prompt model holding a styled title and subtitle and two buttons, read from the title, subtitle,
 * primary_button and secondary_button keys.
 */
package com.library.tonguestun.faworderingsdk.home.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData
import java.io.Serializable

/**
 * All four constructor values are nullable, so any may be missing.
 */
data class CafeChangePromptData (
    @SerializedName("title")
    @Expose
    val title: FwTextData?,

    @SerializedName("subtitle")
    @Expose
    val subTitle: FwTextData?,

    @SerializedName("primary_button")
    @Expose
    val primaryButton: ButtonData?,

    @SerializedName("secondary_button")
    @Expose
    val secondaryButton: ButtonData?
): Serializable
