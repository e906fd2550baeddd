/*
 * Pairs a state type string with the snippet payload parsed from the same JSON object. Gson fills
 * both fields through their keys, and either field stays null when its key is absent.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

data class StateData(
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("data") val data: SnippetResponseData? = null
) : Serializable {
    /**
     * These are the known values for type. The class never checks type against them, so any other
     * string is kept as given.
     */
    companion object {
        const val STATE_DEFAULT = "default"
        const val STATE_NON_PROMO_ITEMS = "non_promo_items"
        const val STATE_REMOVED = "promo_removed"
        const val STATE_APPLIED = "promo_applied"
        const val STATE_NON_PRO_ITEMS = "non_pro_items"
        const val STATE_MEMBERSHIP_ADDED = "membership_added"
        const val STATE_THRESHOLD_SAVING = "threshold_savings"
        const val STATE_PLURAL_TEXT = "plural_text"
        const val STATE_OFFER_UNLOCKED = "offer_unlocked"
    }
}
