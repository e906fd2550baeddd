/*
 * Gson model of the card settings page. Status, message, header and toolbar button satisfy
 * EditionBaseResponse; items hold typed snippet data for curation.
 */
package com.zomato.library.edition.cardsettings

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer
import com.zomato.library.edition.misc.interfaces.EditionBaseResponse
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData

/**
 * Every field is nullable, so an absent key leaves its field null.
 */
data class EditionCardSettingsPageResponse(
    @Expose @SerializedName("status") override val status: String?,
    @Expose @SerializedName("message") override val message: String?,
    @Expose @SerializedName("header") override val pageTitle: TextData?,
    @Expose @SerializedName("btn_toolbar_right") override val toolbarButton: ButtonData?,
    @Expose @SerializedName("items") val snippetItems : List<EditionGenericListDeserializer.TypeData>?,
    @Expose @SerializedName("button") val submitButton : ButtonData?
) : EditionBaseResponse
