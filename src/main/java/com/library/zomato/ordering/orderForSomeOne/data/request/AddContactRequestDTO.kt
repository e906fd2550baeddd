package com.library.zomato.ordering.orderForSomeOne.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A contact picked from the phone's address book, sent to add_contacts as its name and number.
 */
data class AddContactRequestDTO(
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("number") val number: String? = null,
)
