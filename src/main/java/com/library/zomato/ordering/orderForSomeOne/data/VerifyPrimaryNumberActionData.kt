package com.library.zomato.ordering.orderForSomeOne.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.User
import com.zomato.ui.lib.data.action.ActionData

/**
 * Payload of the verify_primary_number action: the user whose primary number is to be verified.
 */
class VerifyPrimaryNumberActionData(
    @Expose @SerializedName("user") val user: User? = null
) : ActionData
