/*
 * Gson model of the card tracking page, adding a nullable card activation shortcut flag to the
 * generic list response.
 */
package com.zomato.library.edition.cardtracking

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.models.EditionGenericListResponse

data class EditionCardTrackingPageResponse(
    @Expose
    @SerializedName("card_activation_shortcut_flow")
    val isCardActivationShortcutFlow: Boolean?
) : EditionGenericListResponse()
