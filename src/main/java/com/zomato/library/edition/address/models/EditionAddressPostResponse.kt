/*
 * Gson model of the reply to an address save: a status and message string, plus an optional
 * follow-up action read from either the next_action or the edition_action key.
 */
package com.zomato.library.edition.address.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.models.EditionActionItemData
import java.io.Serializable

data class EditionAddressPostResponse(
    @SerializedName("status")
    @Expose
    val status: String?,
    @SerializedName("message")
    @Expose
    val message: String?,
    @SerializedName(value = "next_action", alternate = ["edition_action"])
    @Expose
    val nextAction: EditionActionItemData?
) : Serializable
