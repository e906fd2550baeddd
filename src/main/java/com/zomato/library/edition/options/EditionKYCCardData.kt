/*
 * Top-level payload for a set of KYC cards: layout settings, the card list and an active position,
 * read from layout_config, items and active_position.
 */
package com.zomato.library.edition.options

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import java.io.Serializable

data class EditionKYCCardData(
    @Expose
    @SerializedName("layout_config")
    val layoutConfig: LayoutData?,
    @Expose
    @SerializedName("items")
    val kycCardList: List<EditionKYCCardModel>?,
    @Expose
    @SerializedName("active_position")
    val activePosition: Int?
) : Serializable
