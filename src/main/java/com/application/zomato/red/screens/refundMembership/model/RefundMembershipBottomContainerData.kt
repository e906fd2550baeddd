/*
 * Gson model for the page's bottom area. The JSON "title" key fills disclaimer and "buttons" fills
 * the button list. Both are null when absent.
 */
package com.application.zomato.red.screens.refundMembership.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

data class RefundMembershipBottomContainerData(
    @SerializedName("title") @Expose val disclaimer: TextData? = null,
    @SerializedName("buttons") @Expose val buttons: List<ButtonData>? = null
) : Serializable
