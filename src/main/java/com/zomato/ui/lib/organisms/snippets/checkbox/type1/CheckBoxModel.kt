/*
 * Holds a checkbox row that Gson fills from the JSON keys title, subtitle, is_checked and id, and
 * that can serve as form field and list item data.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.organisms.BaseTrackingData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * isChecked and id are var, so they can change after parsing; each field stays null when its key
 * is absent.
 */
class CheckBoxModel(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("is_checked")
    @Expose
    var isChecked: Boolean? = null,
    @SerializedName("id")
    @Expose
    override var id: String? = null

): BaseTrackingData(), FormFieldData, UniversalRvData
