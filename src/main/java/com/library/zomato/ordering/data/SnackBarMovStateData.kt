/*
 * Describes one look of the snackbar as Gson reads it from JSON: a title, a background color under
 * bg_color and an image, all nullable.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

/**
 * Only title has no default, so Kotlin callers must pass it, even if as null.
 */
data class SnackBarMovStateData(@SerializedName("title") @Expose val title: TextData?,
                                @SerializedName("bg_color") @Expose val color: ColorData? = null,
                                @SerializedName("image") @Expose val image: ImageData? = null) : Serializable
