/*
 * Describes a checkbox as it is read from JSON with Gson: an id, a disabled flag, an optional
 * flag, a default-checked flag, error text, and a title and subtitle. Only isDisabled is non-null
 * and defaults to false; the other flags stay null when their keys are absent.
 */
package com.zomato.ui.lib.data.checkbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import app.ui.snippet.listener.SubtitledItem
import java.io.Serializable

open class CheckBox2Data : SubtitledItem, Serializable {

    @Expose
    @SerializedName(value = "id", alternate = ["identifier"])
    var id: String? = null

    @Expose
    @SerializedName("disabled")
    var isDisabled: Boolean = false

    @Expose
    @SerializedName("is_optional")
    var isOptional: Boolean? = null

    /**
     * ZCheckBox2Data copies this value into its own isChecked when it is built, with null treated
     * as unchecked.
     */
    @Expose
    @SerializedName("default_selected")
    var defaultChecked: Boolean? = null

    @Expose
    @SerializedName("error_text")
    var errorText: TextData? = null

    @Expose
    @SerializedName("title")
    override var titleData: TextData? = null

    @Expose
    @SerializedName("subtitle")
    override var subtitleData: TextData? = null
}
