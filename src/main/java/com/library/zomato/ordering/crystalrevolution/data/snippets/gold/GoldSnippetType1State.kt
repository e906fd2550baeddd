/*
 * Holds one gold plan snippet parsed from JSON: a header, a benefit section and a state string,
 * each left null when its key is absent.
 */
package com.library.zomato.ordering.crystalrevolution.data.snippets.gold

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.crystal.v4.response.CrystalOperations
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * The state field is a plain string, so nothing here limits it to known values.
 */
data class GoldSnippetType1State(
    @SerializedName("header")
    @Expose
    val header: CrystalGoldPlanHeader? = null,
    @SerializedName("benefit_section")
    @Expose
    val benefitSection: CrystalGoldBenefitSection? = null,
    @SerializedName("state")
    @Expose
    val state : String? = null
) : CrystalOperations(), UniversalRvData
