/*
 * Holds a signup action payload that Gson maps from JSON, with a country, button text, event id,
 * heading and subheading.
 */
package com.library.zomato.ordering.home.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.android.helpers.Country
import com.zomato.ui.lib.data.action.ActionData

/**
 * country is a val while the others are vars, so only the text fields and eventId can change after
 * parsing. Any absent key stays null.
 */
data class GalvotroSignupActionData(
    @SerializedName("country")
    @Expose
    val country: Country? = null,

    @SerializedName("button_text")
    @Expose
    var ctaText: String? = null,

    @SerializedName("event_id")
    @Expose
    var eventId: Int? = null,

    @SerializedName("heading")
    @Expose
    var heading: String? = null,

    @SerializedName("subheading")
    @Expose
    var subheading: String? = null
) : ActionData
