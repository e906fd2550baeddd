/*
 * Describes one form page as Gson parses it: a title, a description, a list of form fields and one
 * bottom button. Each comes from its JSON key and stays null when that key is missing.
 */
package com.library.tonguestun.faworderingsdk.personalinfo.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.tonguestun.faworderingsdk.refercompany.persistence.FormField
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData

import java.io.Serializable

/**
 * It implements Serializable so it can sit inside ChangeEmailContainer, which is passed as an
 * Intent extra.
 */
class FormPageState : Serializable {
    @SerializedName("title")
    @Expose
    val title: TextData? = null

    @SerializedName("description")
    @Expose
    val descriptionText: TextData? = null

    @SerializedName("form")
    @Expose
    val formFields: ArrayList<FormField>? = null

    @SerializedName("button")
    @Expose
    val bottomButton: ButtonData? = null

}
