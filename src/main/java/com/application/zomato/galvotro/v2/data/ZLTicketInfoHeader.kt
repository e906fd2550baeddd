/*
 * Models the header section item with a title, an icon, a background colour and a payment-success
 * flag, all parsed by Gson.
 */
package com.application.zomato.galvotro.v2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.text.TextData
import galvotro.schedule.data.TicketSectionItem
import java.io.Serializable

/**
 * It implements TicketSectionItem through a mutable type, so it can sit among mixed section items;
 * paymentSuccess defaults to false, but a JSON null still sets it to null.
 */
data class ZLTicketInfoHeader(
    @Expose @SerializedName("type") override var type: String? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("icon") val iconData: IconData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("payment_success") val paymentSuccess: Boolean? = false
) : Serializable, TicketSectionItem
