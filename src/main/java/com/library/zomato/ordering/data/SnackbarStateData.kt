/*
 * Gson model for one snackbar state, made of its state_type name and a list of StateData. It also
 * has overriddenSubState, a mutable field with no JSON annotations.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SnackbarStateData(
    @SerializedName("state_type") @Expose val state: String? = null,
    @SerializedName("state_data") @Expose val stateData: List<StateData>? = null,
    var overriddenSubState: String? = null
) : Serializable {
    /**
     * Names that state_type values can be matched against. The string of STATE_OFFER_MANUAL_CHANGE
     * ends in CHANGED, so compare against the constant rather than a literal built from its name.
     */
    companion object {
        const val STATE_INITIAL = "INITIAL"
        const val STATE_INTERMEDIATE = "INTERMEDIATE"

        const val STATE_UNLOCKED = "UNLOCKED"
        const val STATE_UNLOCKED_NOT_MAXED_OUT = "UNLOCKED_NOT_MAXED_OUT"
        const val STATE_UNLOCKED_MAXED_OUT = "UNLOCKED_MAXED_OUT"
        const val STATE_OFFER_MANUAL_CHANGE = "OFFER_MANUAL_CHANGED"
    }
}
