/*
 * Holds a tip amount and the default_tip_flag and is_custom_tip flags read from JSON, and is
 * Serializable.
 */
package com.library.zomato.ordering.crystalrevolution.data.interactions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * amount is a nullable Double, so a missing amount arrives as null rather than zero, and each flag
 * likewise stays null when its key is absent.
 */
data class OpenTipCartAction(@Expose
                             @SerializedName("amount")
                             val amount: Double?,
                             @Expose
                             @SerializedName("default_tip_flag")
                             val defaultTipFlag: Boolean?,
                             @Expose
                             @SerializedName("is_custom_tip")
                             val isCustomTip: Boolean?) : Serializable
