/*
 * Describes the content for an activation-code entry screen as Gson-mapped fields: a title, a text
 * field for the code and a button.
 */
package com.library.zomato.ordering.data.pro

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.BaseTrackingData
import java.io.Serializable

/**
 * Every field is nullable, so a missing key leaves it null; implementing ActionData lets this
 * object be carried as an action's payload.
 */
data class ProApplyActivationCodeActionData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null,
    @Expose @SerializedName("text_field") val textField: TextFieldData? = null
) : BaseTrackingData(), ActionData, Serializable
