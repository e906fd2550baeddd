/*
 * Holds the server payload for a text snippet with a title, two subtitles and a stepper; Gson
 * fills each field from its serialized key, and ZTextSnippetType7Data.fromNetworkData converts it
 * into the model the view binds.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.stepper.StepperData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class TextSnippetType7Data(
    @SerializedName("title")
    @Expose
    val titleData: TextData?,
    @SerializedName("subtitle1")
    @Expose
    val subtitleData: TextData?,
    @SerializedName("subtitle2")
    @Expose
    val subtitle2Data: TextData?,
    @SerializedName("stepper")
    @Expose
    val stepperData: StepperData?,
) : UniversalRvData
