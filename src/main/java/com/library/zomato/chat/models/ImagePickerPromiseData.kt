/*
 * Holds one picked image as a Serializable record: a required display name, plus an optional path,
 * created and modified timestamps and nested image details, which all default to null.
 */
package com.library.zomato.chat.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ImagePickerPromiseData(
    var display_name: String,
    @SerializedName("image_path") @Expose var image_path: String? = null,
    @SerializedName("created_at") @Expose var created_at: Long? = null,
    @SerializedName("modified_at") @Expose var modified_at: Long? = null,
    @SerializedName("image") @Expose var image: ImagePromiseData? = null
) : Serializable
