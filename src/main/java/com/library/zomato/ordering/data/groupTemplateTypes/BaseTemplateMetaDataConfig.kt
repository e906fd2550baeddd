/*
 * Per-item display settings for a template: an image for the selected state, an image for the
 * unselected state and a subtitle1 text. All three are nullable, and the class is Serializable
 * like the other template configs.
 */
package com.library.zomato.ordering.data.groupTemplateTypes

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

data class BaseTemplateMetaDataConfig(
    // Expose fields
    @SerializedName("selected_image")
    @Expose
    val selectedImage: ImageData?,

    @SerializedName("unselected_image")
    @Expose
    val unselectedImage: ImageData?,

    @SerializedName("subtitle1")
    @Expose
    val subtitle1: TextData?
) : Serializable
