/*
 * Holds the display fields for a rider card, read from JSON: a title, two subtitles, an image and
 * a tag, all Java-serializable.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

/**
 * Every property is nullable and defaults to null, so any of the five may be absent and must be
 * null-checked before use.
 */
data class RiderDetails(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle1") @Expose val subtitle1: TextData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2: TextData? = null,
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("tag") @Expose val tag: TagData? = null
) : Serializable
