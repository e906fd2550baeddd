/*
 * Network form snippet that Gson fills from JSON keys and that ZFormSnippetDataType1.map turns
 * into a display model. Three text fields override members of its supertypes, while subtitle3,
 * form_action, id and click_action supply the form's message, button, identifier and action.
 */
package com.zomato.ui.lib.organisms.snippets.form.type1

import app.ui.snippet.listener.Subtitle2Item
import app.ui.recycler.decor.ActionHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * No parameter has a default, and Gson builds such a class without calling its constructor, so a
 * missing key leaves its field null.
 */
data class FormSnippetDataType1(
    @SerializedName("title")
    @Expose
    override val titleData: TextData?,

    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData?,

    @SerializedName("subtitle2")
    @Expose
    override val subtitle2Data: TextData?,

    @SerializedName("subtitle3")
    @Expose
    val subtitle3Data: TextData?,

    @SerializedName("form_action")
    @Expose
    val actionButton: ButtonData?,

    @SerializedName("id")
    @Expose
    val formActionIdentifier: String?,

    @SerializedName("click_action")
    @Expose
    val actionItemData: ActionItemData?
) : BaseSnippetData(), UniversalRvData, ActionHolder, Subtitle2Item
