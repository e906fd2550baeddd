/*
 * Serializable JSON model holding a title and a list of TitleRvData items read from the items key;
 * both fields default to null.
 */
package com.application.zomato.ralrerio.cartPage.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import java.io.Serializable

data class DonationInformation(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("items") val itemsList: List<TitleRvData>? = null
): Serializable
