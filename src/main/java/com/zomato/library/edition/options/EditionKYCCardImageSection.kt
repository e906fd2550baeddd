/*
 * Models the image section of a KYC card: a title, a tag container and the image itself.
 */
package com.zomato.library.edition.options

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

/**
 * The JSON title key lands in imageTitle, and unlike the other sections this class does not
 * implement TitleHolder.
 */
data class EditionKYCCardImageSection(
    @Expose
    @SerializedName("title")
    val imageTitle: TextData?,
    @Expose
    @SerializedName("tag")
    val tag: EditionTagContainer?,
    @Expose
    @SerializedName("image")
    val imageData: ImageData?
) : Serializable
