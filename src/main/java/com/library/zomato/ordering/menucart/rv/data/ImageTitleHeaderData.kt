/*
 * Holds an image and a title, plus an optional spacing setting, as one UniversalRvData item that
 * also serves as an image, title and spacing holder.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.snippet.listener.ImageHolder
import app.ui.snippet.listener.TitleHolder

/**
 * Gson reads imageData and titleData from the JSON keys "image" and "title", and either may be
 * null. spacingConfiguration has no JSON annotations and defaults to null.
 */
data class ImageTitleHeaderData(
    @SerializedName("image")
    @Expose
    override val imageData: ImageData?,
    @SerializedName("title")
    @Expose
    override val titleData: TextData?,
    override val spacingConfiguration: SpacingConfiguration? = null
) : ImageHolder, TitleHolder, UniversalRvData, SpacingConfigurationHolder
