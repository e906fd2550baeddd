/*
 * Top-level snackbar model read by Gson: a flag for showing it at first, a background color, and a
 * list of states that each carry their own looks.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import java.io.Serializable

/**
 * None of the three fields has a default, so every one must be passed, null allowed.
 */
data class SnackbarMovData(@SerializedName("should_show_initially") @Expose val shouldShowInitially: Boolean?,
                           @SerializedName("bg_color") @Expose val color: ColorData?,
                           @SerializedName("states") @Expose val states: List<SnackbarMovState>?) : Serializable
