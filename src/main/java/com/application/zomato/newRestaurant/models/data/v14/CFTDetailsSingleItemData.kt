/*
 * Holds one row of details, a title and a subtitle, as listed in
 * CFTDetailsSectionItemData.cftItems.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData

import java.io.Serializable

/**
 * Implements Serializable, so a row can be written with Java serialization.
 */
data class CFTDetailsSingleItemData(
    @Expose
    @SerializedName("title")
    var title : TextData?,
    @Expose
    @SerializedName("subtitle")
    var subtitle : TextData?
) : Serializable
