/*
 * Footer snippet that Gson fills with one optional image from the "image" key; the image stays
 * null when the key is absent.
 */
package com.zomato.ui.lib.organisms.snippets.footer

import snippet.marker.SnippetMarker
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class FooterSnippetType1Data(
    @SerializedName("image")
    @Expose
    val footerImage: ImageData? = null
) : SnippetMarker, UniversalRvData
