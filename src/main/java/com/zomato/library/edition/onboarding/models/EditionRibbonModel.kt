/*
 * Holds a ribbon's background colour and text as Gson reads them from the JSON keys bg_color and
 * text_data.
 */
package com.zomato.library.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import app.ui.snippet.listener.TitleHolder

/**
 * Because text_data fills titleData, code that reads titles through TitleHolder gets the ribbon
 * text.
 */
data class EditionRibbonModel(@SerializedName("bg_color") @Expose
                              val bgColor: ColorData?,
                              @SerializedName("text_data") @Expose
                              override val titleData: TextData?) : BaseSnippetData(), TitleHolder
