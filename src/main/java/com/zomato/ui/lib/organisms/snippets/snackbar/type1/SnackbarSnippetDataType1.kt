/*
 * Snackbar snippet model with an optional offer-tag flag, image, tag and layout config, built on
 * BaseSnackbarData with Taggable and ImageHolder.
 */
package com.zomato.ui.lib.organisms.snippets.snackbar.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.organisms.snippets.snackbar.BaseSnackbarData
import app.ui.snippet.listener.ImageHolder
import app.ui.snippet.listener.Taggable

/**
 * Only showOfferTag and imageData carry Gson annotations, mapped from "show_offer_tag" and
 * "image"; tagData and layoutConfigData have none.
 */
data class SnackbarSnippetDataType1(
        @SerializedName("show_offer_tag")
        @Expose
        var showOfferTag: Boolean? = null,
        @SerializedName("image")
        @Expose
        override var imageData: ImageData? = null,
        override var tagData: TagData? = null,
        var layoutConfigData: LayoutConfigData? = null
) : Taggable, BaseSnackbarData(), ImageHolder
