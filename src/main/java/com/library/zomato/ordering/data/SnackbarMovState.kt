/*
 * Pairs a state name with two snackbar looks, one read from the initial key and one from
 * item_added.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Either look may be null when its JSON key is absent.
 */
data class SnackbarMovState(@SerializedName("state") @Expose val state: String?,
                            @SerializedName("initial") @Expose val initial: SnackBarMovStateData?,
                            @SerializedName("item_added") @Expose val itemAdded: SnackBarMovStateData?) : Serializable
