/*
 * Holds fetch limits read from JSON, a request timeout and a maximum payload item count, where the
 * count defaults to 0 rather than null.
 */
package com.library.zomato.ordering.newpromos.repo.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PromoAdditionalInfoFetchData(
    @SerializedName("request_timeout") @Expose var requestTimeout: Long? = null,
    @SerializedName("request_payload_max_count") @Expose var fetchRequestMaxItemCount: Int? = 0
): Serializable
