/*
 * Maps each star value from one to five to its title, read from JSON keys named by that digit.
 */
package com.library.zomato.ordering.crystalrevolution.data.snippets.resrating

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData

import java.io.Serializable

/**
 * There are no defaults, so callers must pass all five titles, though each may be null.
 */
data class RatingTitleMap(
    @SerializedName("1")
    @Expose
    val ratingTitle1: TextData?,
    @SerializedName("2")
    @Expose
    val ratingTitle2: TextData?,
    @SerializedName("3")
    @Expose
    val ratingTitle3: TextData?,
    @SerializedName("4")
    @Expose
    val ratingTitle4: TextData?,
    @SerializedName("5")
    @Expose
    val ratingTitle5: TextData?
) : Serializable
