/*
 * Describes a snippet with a title, a text field and a bottom button, read by Gson and placed in a
 * universal recycler list.
 */
package com.library.zomato.ordering.crystalrevolution.snippets.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import app.ui.recycler.decor.ActionHolder
/**
 * Data class equality and copy cover only these three properties; the JSON key textfield fills
 * textField, and an absent key leaves its property null.
 */
data class CrystalSnippetDataType5(
    @SerializedName("title")
    @Expose
    val title: TextData?,
    @SerializedName("textfield")
    @Expose
    val textField: TextFieldData?,
    @SerializedName("bottom_button")
    @Expose
    val bottomButton: ButtonData?
) : BaseSnippetData(), UniversalRvData, ActionHolder
