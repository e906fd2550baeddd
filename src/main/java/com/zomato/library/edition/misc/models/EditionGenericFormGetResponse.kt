/*
 * Holds the JSON that describes a generic form screen: its header, toolbar, close and submit
 * buttons, footer text, the form template and what to do on submit.
 */
package com.zomato.library.edition.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.interfaces.EditionBaseResponse
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData

/**
 * The first four fields override EditionBaseResponse properties, so code that takes the base type
 * reads them the same way for every response. The "header" key fills pageTitle. "submit_action"
 * holds a form sheet model rather than a plain action.
 */
data class EditionGenericFormGetResponse(
    @Expose @SerializedName("status") override val status: String?,
    @Expose @SerializedName("message") override val message: String?,
    @Expose @SerializedName("header") override val pageTitle: TextData?,
    @Expose @SerializedName("toolbar_button_right") override val toolbarButton: ButtonData?,
    @Expose @SerializedName("close_button") val closeButton: ButtonData?,
    @Expose @SerializedName("submit") val submitButton: ButtonData?,
    @Expose @SerializedName("submit_footer") val submitFooterData: TextData?,
    @Expose @SerializedName("submit_action") val submitAction: EditionDynamicFormSheetModel?,
    @Expose @SerializedName("form_template") val form: FormModel?
) : EditionBaseResponse
