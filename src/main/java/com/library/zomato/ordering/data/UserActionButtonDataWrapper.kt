/*
 * Gson wrapper whose "data" array is parsed entry by entry through UserActionButtonDeserializer.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserActionButtonDataWrapper(
        @SerializedName("data") @Expose val userActionsData: List<UserActionButton>? = null
)
