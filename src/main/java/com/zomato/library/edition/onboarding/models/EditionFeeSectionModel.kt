/*
 * Forms one side of the fee snippet: a title plus a price and a discount, each able to be struck
 * through. titleData is declared override because TitleHolder exposes it.
 */
package com.zomato.library.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import app.ui.snippet.listener.TitleHolder

data class EditionFeeSectionModel(
        @Expose
        @SerializedName("price")
        val priceData: EditionFeeModel?,
        @Expose
        @SerializedName("discount")
        val discountData: EditionFeeModel?,
        @Expose
        @SerializedName("title")
        override val titleData: TextData?
) : BaseSnippetData(), TitleHolder {}
