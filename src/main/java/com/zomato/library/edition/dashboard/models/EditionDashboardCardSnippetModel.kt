/*
 * Pairs a card image with the right-hand box model so that the pair can be one item in lists that
 * take UniversalRvData.
 */
package com.zomato.library.edition.dashboard.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.form.models.EditionCreditLimitData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * The card image reuses EditionCreditLimitData from the form models, and the JSON key right_box
 * fills cardSectionModel.
 */
data class EditionDashboardCardSnippetModel(
    @SerializedName("card_image") @Expose val cardImageModel: EditionCreditLimitData?,
    @SerializedName("right_box") @Expose val cardSectionModel: EditionDashboardCardBoxModel?,
) : Serializable, UniversalRvData
