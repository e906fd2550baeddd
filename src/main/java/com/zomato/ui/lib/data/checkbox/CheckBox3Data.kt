/*
 * Carries one mandatory-or-optional checkbox row as parsed from JSON, including a left icon, error
 * text and a list of ids to clear. As a data class, two instances are equal only when all nine
 * constructor values match.
 */
package com.zomato.ui.lib.data.checkbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.recycler.decor.ActionHolder
import app.ui.snippet.listener.SubtitledItem

data class CheckBox3Data(
    @Expose
    @SerializedName("id")
    val id: String?,

    @Expose
    @SerializedName("is_mandatory")
    val isMandatory: Boolean?,

    @Expose
    @SerializedName("left_icon")
    val leftIcon: IconData?,

    @Expose
    @SerializedName("title")
    override val titleData: TextData?,

    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData?,

    @Expose
    @SerializedName("is_checked")
    val isChecked: Boolean?,

    @Expose
    @SerializedName("error_text")
    val errorText: TextData?,

    @Expose
    @SerializedName("is_disabled")
    val isDisabled: Boolean?,

    @Expose
    @SerializedName("deselect_ids")
    val deselectIDs: List<String?>?
) : SubtitledItem, ActionHolder, UniversalRvData
