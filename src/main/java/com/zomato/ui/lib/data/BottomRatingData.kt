/*
 * Immutable pair of a title and a numeric rating, mapped from the JSON keys title and rating;
 * either is null when its key is absent.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

data class BottomRatingData(@Expose
                            @SerializedName("title")
                            val textData: TextData?, @Expose
                            @SerializedName("rating")
                            val value: Double?) :
    Serializable
