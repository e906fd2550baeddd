/*
 * Holds the keys read from the post_keys JSON field; the list is mutable and may be null.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ScrollToReviewsData(
    @SerializedName("post_keys") @Expose var postKeys: List<String>? = null
) : Serializable
