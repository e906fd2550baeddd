/*
 * Holds one checkbox form field read from JSON, with its id, mandatory flag, title, background and
 * border colours. TitleHolder and BackgroundColorItem expose the title and background to shared
 * list code.
 */
package com.zomato.ui.lib.data.form

import app.ui.recycler.decor.BackgroundColorItem
import app.ui.snippet.listener.TitleHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

data class FormFieldCheckBoxData(
    @Expose @SerializedName("id")val fieldId: String,
    @Expose @SerializedName("is_mandatory")val isMandatoryField: Boolean = false,
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData?,
    @Expose @SerializedName("border_color") val borderColor: ColorData,
    var isChecked: Boolean = false
): TitleHolder, BackgroundColorItem, Serializable
