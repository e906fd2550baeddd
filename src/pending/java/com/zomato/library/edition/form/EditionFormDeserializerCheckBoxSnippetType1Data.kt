package com.zomato.library.edition.form

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.checkbox.CheckBox2Data

/**
 * Payload for a form item whose type is "check_box_snippet_type_1"; null if the key is absent.
 */
data class EditionFormDeserializerCheckBoxSnippetType1Data(
    @Expose
    @SerializedName("check_box_snippet_type_1")
    val checkBoxData: CheckBox2Data?
) : EditionFormDeserializerTypeData.FormAPIData
