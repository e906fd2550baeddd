/*
 * Holds one offer's snackbar setup, with its id, its list of SnackbarStateData, a priority and a
 * skip flag, each read from JSON. The five fields after these have no annotations and are plain
 * mutable values that start false or null.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * canSkip is nullable but defaults to false, so a false default is not proof that the key was
 * present in JSON.
 */
data class SnackbarStates(
    @SerializedName("offer_id") @Expose var offerId: String? = null,
    @SerializedName("states") @Expose val states: List<SnackbarStateData>? = null,
    @SerializedName("priority") @Expose val priority: Int? = null,
    @SerializedName("can_skip") @Expose val canSkip: Boolean? = false,
    var isOfferUnlockedAlready: Boolean = false,
    var currentState: String? = null,
    var isShownToUserAtLeastOnce: Boolean = false,
    var showMinimisedView: Boolean = false,
    var excludeServiceSlugs: List<String>? = null
) : Serializable
