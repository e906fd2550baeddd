/*
 * Extra snackbar title read by Gson, tagged with a type string that selects when it applies.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

data class SnackbarSupplementaryTitle(
    @SerializedName("type") @Expose val type: String? = null,
    @SerializedName("title") @Expose val title: TextData? = null
) : Serializable {
    /**
     * Expected values of type; a type outside these four still parses, since type is a plain
     * nullable String.
     */
    companion object {
        const val SUPPLEMENTARY_STATE_PLURAL_TEXT = "plural_text"
        const val SUPPLEMENTARY_STATE_NON_PRO_ITEMS = "non_pro_items"

        const val SUPPLEMENTARY_STATE_MEMBERSHIP_ADDED = "membership_added"
        const val SUPPLEMENTARY_STATE_OFFER_UNLOCKED = "offer_unlocked"
    }
}
