/*
 * Describes an overlay holding an optional image and title, read from the JSON keys "image" and
 * "title".
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData

import app.ui.snippet.listener.ImageHolder
import app.ui.snippet.listener.TitleHolder

import java.io.Serializable

/**
 * Overriding imageData and titleData lets code typed as ImageHolder or TitleHolder read this
 * overlay.
 */
data class OverlayContainerData(@Expose @SerializedName("image") override val imageData: ImageData?, @Expose @SerializedName("title") override val titleData: TextData? = null) : Serializable, ImageHolder, TitleHolder
