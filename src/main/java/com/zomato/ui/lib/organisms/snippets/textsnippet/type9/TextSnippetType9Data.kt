/*
 * Gson model of a text snippet as it comes from the network. Each field is read from the JSON key
 * in its @SerializedName, and every field is nullable, so a missing key leaves that field null.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type9

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.snippets.RatingSnippetItemData
import java.io.Serializable

/**
 * Only mapped into the view model through ZTextSnippetType9Data.convert.
 */
data class TextSnippetType9Data(

    @SerializedName("title")
    @Expose
    val titleData: TextData?,

    @SerializedName("subtitle1")
    @Expose
    val subtitle1Data: TextData?,

    @SerializedName("subtitle2")
    @Expose
    val subtitle2Data: TextData?,

    @SerializedName("rating_snippet")
    @Expose
    val rating: RatingSnippetItemData?,

    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData?

) : Serializable
