/*
 * Pair of images read from "selected_image" and "unselected_image", giving one picture for the
 * chosen state and another for the unchosen state. Either image may be null.
 */
package com.library.zomato.ordering.feedback.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.image.ImageData
import java.io.Serializable

data class FeedbackImageItem(@Expose
                             @SerializedName("selected_image")
                             val selectedData: ImageData?,
                             @Expose
                             @SerializedName("unselected_image")
                             val unSelectedData: ImageData?) :
    Serializable
