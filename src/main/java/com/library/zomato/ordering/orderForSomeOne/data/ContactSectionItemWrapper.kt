package com.library.zomato.ordering.orderForSomeOne.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Response of add_contacts: the success flag, the server's message and the contact that was added.
 */
class ContactSectionItemWrapper(
    @Expose @SerializedName("success") val isSuccess: Boolean? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("contact") val contactSectionItem: ContactSectionItem? = null,
)
