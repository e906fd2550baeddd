/*
 * Holds one dashboard category as Gson parses it: title and subtitle text, an image, and container
 * data read from the card key.
 */
package com.zomato.library.edition.dashboard.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ContainerViewData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

/**
 * Every property is nullable, so callers must treat a key missing from the JSON as null.
 */
data class EditionDashboardCategoryModel(
    @SerializedName("title") @Expose val titleData: TextData?,
    @SerializedName("subtitle") @Expose val subTitleData: TextData?,
    @SerializedName("image") @Expose val imageData: ImageData?,
    @SerializedName("card") @Expose val containerData: ContainerViewData?
) : Serializable
