/*
 * Gson-mapped list row data for a universal recycler list: a selectable entry with group, title,
 * subtitle, click action and id. groupIdentifer and isChecked are var, so they can be changed
 * after parsing, for example when the selection is toggled.
 */
package com.library.zomato.ordering.menucart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class ChooseSnippetItemData(
    @SerializedName("group_identifier") @Expose var groupIdentifer: String?,
    @SerializedName("title") @Expose val titleData: TextData?,
    @SerializedName("subtitle") @Expose val subtitleData: TextData?,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData?,
    @SerializedName("id") @Expose val id: String?,
    @SerializedName("is_checked") @Expose var isChecked: Boolean?
) : UniversalRvData
