/*
 * Describes one template item: an id, images for its selected and unselected states, and up to
 * four subtitle texts, each of which may be null. Gson fills each field from the JSON key named in
 * its SerializedName annotation, and Serializable lets instances go through Java serialization.
 */
package com.library.zomato.ordering.data.groupTemplateTypes

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

data class TemplateItemConfig(

    @SerializedName("id")
    @Expose
    val templateItemId: String?,

    @SerializedName("selected_image")
    @Expose
    val selectedImage: ImageData?,

    @SerializedName("unselected_image")
    @Expose
    val unselectedImage: ImageData?,

    @SerializedName("subtitle1")
    @Expose
    val subtitle1: TextData?,

    @SerializedName("subtitle2")
    @Expose
    val subtitle2: TextData?,

    @SerializedName("subtitle3")
    @Expose
    val subtitle3: TextData?,

    @SerializedName("subtitle4")
    @Expose
    val subtitle4: TextData?
) : Serializable
