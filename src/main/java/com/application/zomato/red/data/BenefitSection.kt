/*
 * Plan page section holding a heading, subheading and benefit items that Gson reads from JSON.
 */
package com.application.zomato.red.data

import com.application.zomato.red.planpage.model.data.Sections
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.promo.data.BenefitSectionItem

/**
 * Items is a list of lists, and the outer list, each inner list and each entry may be null.
 */
data class BenefitSection(@SerializedName("heading") @Expose var heading: String?,
                          @SerializedName("subheading") @Expose val subheading: String?,
                          @SerializedName("items") @Expose var items: List<List<BenefitSectionItem?>?>?): Sections()
