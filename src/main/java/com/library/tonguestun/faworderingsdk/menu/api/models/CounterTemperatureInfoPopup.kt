/*
 * Gson model for a popup made of a header text and a content container, read from model_header and
 * model_content. Either one stays null when its key is absent.
 */
package com.library.tonguestun.faworderingsdk.menu.api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

data class CounterTemperatureInfoPopup(
    @Expose
    @SerializedName("model_header")
    val modelHeader: TextData? = null,

    @Expose
    @SerializedName("model_content")
    val modelContent: ModelPopupContentContainer? = null
): Serializable
