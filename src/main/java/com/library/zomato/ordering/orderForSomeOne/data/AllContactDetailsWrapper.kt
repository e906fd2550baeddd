package com.library.zomato.ordering.orderForSomeOne.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The get_all_contacts response, which carries the contact details under one key.
 */
class AllContactDetailsWrapper(
    @Expose @SerializedName("response") val allContactDetails: AllContactDetails? = null,
)
