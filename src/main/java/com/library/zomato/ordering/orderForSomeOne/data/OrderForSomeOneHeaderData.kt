package com.library.zomato.ordering.orderForSomeOne.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

/**
 * The contact screen's header: the title shown in its toolbar.
 */
class OrderForSomeOneHeaderData(
    @Expose @SerializedName("title") val title: TextData? = null,
) : Serializable
