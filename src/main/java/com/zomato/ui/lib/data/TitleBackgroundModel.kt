/*
 * Adds a title that Gson reads from JSON to ContainerViewData, and exposes it through TitleHolder
 * by overriding titleData.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import app.ui.snippet.listener.TitleHolder

data class TitleBackgroundModel(
    @SerializedName("title")
    @Expose
    override val titleData: TextData?

) : ContainerViewData(), TitleHolder
