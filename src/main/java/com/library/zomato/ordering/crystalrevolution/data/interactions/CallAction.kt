/*
 * Holds a phone number and a flag for VoIP support; each stays null when its key is missing.
 */
package com.library.zomato.ordering.crystalrevolution.data.interactions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CallAction (
    @Expose
    @SerializedName("number")
    val number : String?,

    @Expose
    @SerializedName("is_voip_supported")
    val isVoipSupported : Boolean?
) : Serializable
