/*
 * Gson-mapped list item holding an optional title, subtitle and id, each nullable and null by
 * default, and usable as universal recycler data.
 */
package com.library.zomato.ordering.instructions.data.formField

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class LabelModel(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("id")
    @Expose
    val id: String? = null
) : UniversalRvData
