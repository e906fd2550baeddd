/*
 * Holds a simple checkbox parsed from JSON: an id, a checked flag, a title, a subtitle and a click
 * action.
 */
package com.zomato.ui.lib.data.checkbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

open class CheckBoxData
    (
    @field:Expose
    @field:SerializedName("id")
    val id: String? = null,
    @field:Expose
    @field:SerializedName("is_checked")
    var isChecked: Boolean? = null,
    @field:Expose
    @field:SerializedName("title")
    val text: TextData? = null,
    @field:Expose
    @field:SerializedName("subtitle")
    val subtitle: TextData? = null,
    @field:Expose
    @field:SerializedName("click_action")
    val clickActionData: ActionItemData? = null
) : Serializable
