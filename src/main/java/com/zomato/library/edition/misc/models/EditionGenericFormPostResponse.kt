/*
 * Holds the reply to a generic form post, with status, message and one or several next actions.
 */
package com.zomato.library.edition.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All parameters default to null, so a no-argument constructor exists on the JVM. Either
 * "next_action" or "edition_action" fills nextAction; if both appear, Gson keeps the one it reads
 * last.
 */
open class EditionGenericFormPostResponse(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("next_action", alternate = ["edition_action"]) @Expose val nextAction: EditionActionItemData? = null,
    @SerializedName("multi_next_action") @Expose val multiNextAction: List<EditionActionItemData>? = null
) : Serializable
