/*
 * Holds one customisation group of message pills, parsed by Gson from the JSON keys named in the
 * annotations; it is also used as a list row.
 */
package com.library.zomato.ordering.menucart.rv.data.customisation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Gson builds this class without calling its constructor, because not every parameter has a
 * default, so the false default on isGroupHidden may not apply. When the key is absent, the field
 * can therefore be null rather than false.
 */
data class MenuCustomisationGroupTemplateMessagePills(
    @Expose @SerializedName("instruction_identifier") val instructionIdentifier: String?,
    @Expose @SerializedName("title") val title: TextData?,
    @Expose @SerializedName("subtitle") val subtitle: TextData?,
    @Expose @SerializedName("pills") val messagePills: List<FilterObject.FilterItem>?,
    @Expose @SerializedName("text_box") val textFieldData: TextFieldData?,
    @Expose @SerializedName("edit_title") val editTitle: TextData?,
    @Expose @SerializedName("is_group_hidden") val isGroupHidden: Boolean? = false
) : UniversalRvData
