/*
 * Gson model for one ticket, combining display content with purchase details. The display side has
 * a title, five subtitles, a background color, an image, a click action, a QR code string and the
 * user ticket id. The purchase side has the item, the order, the event city, the payment mode, the
 * quantity, the total cost and the currency. SerializedName maps JSON keys to Kotlin names that
 * differ from them; for example, "quantity" becomes purchaseQuantity and "user_ticket_id" becomes
 * ticketId.
 */
package com.application.zomato.galvotro.v2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

/**
 * Every one of the twenty parameters defaults to null, so callers name only the fields they have.
 * Data class equality and copy span all twenty. purchaseCost is a Float and currencyUnit arrives
 * as a separate string, so readers must pair the two themselves.
 */
data class ZLTicketData(
        @SerializedName("click_action") @Expose val clickActionData: ActionItemData? = null,
        @SerializedName("type") @Expose val type: String? = null,
        @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
        @SerializedName("image") @Expose val imageData: ImageData? = null,
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("subtitle1") @Expose val subtitle1: TextData? = null,
        @SerializedName("subtitle2") @Expose val subtitle2: TextData? = null,
        @SerializedName("qr_code") @Expose val qrCodeData: String? = null,
        @SerializedName("user_ticket_id") @Expose val ticketId: String? = null,
        @SerializedName("subtitle3") @Expose val subtitle3: TextData? = null,
        @SerializedName("subtitle4") @Expose val subtitle4: TextData? = null,
        @SerializedName("subtitle5") @Expose val subtitle5: TextData? = null,
        @SerializedName("item_id") @Expose val itemId: Int? = null,
        @SerializedName("order_id") @Expose val orderId: Int? = null,
        @SerializedName("event_city_id") @Expose val eventCityId: Int? = null,
        @SerializedName("event_city_name") @Expose val eventCityName: String? = null,
        @SerializedName("payment_mode") @Expose val paymentMode: String? = null,
        @SerializedName("quantity") @Expose val purchaseQuantity: Int? = null,
        @SerializedName("total_cost") @Expose val purchaseCost: Float? = null,
        @SerializedName("currency") @Expose val currencyUnit: String? = null

) : Serializable
