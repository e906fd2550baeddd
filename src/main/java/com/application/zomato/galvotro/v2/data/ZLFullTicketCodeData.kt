/*
 * Holds one ticket-code section of a full ticket page: display texts, a QR payload, colour and
 * purchase details, filled by Gson from the serialized names. As a TicketSectionItem it can be
 * placed among a page's sections.
 */
package com.application.zomato.galvotro.v2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.TextData
import galvotro.schedule.data.TicketSectionItem
import java.io.Serializable

/**
 * The subtitle JSON keys are shifted by one against the property names: key "subtitle" fills
 * subtitle1 and key "subtitle4" fills subtitle5, so a server field "subtitle2" lands in subtitle3.
 * Every parameter defaults to null, which also gives Kotlin a no-argument constructor, and absent
 * keys stay null.
 */
data class ZLFullTicketCodeData(
    @SerializedName("type") @Expose override var type: String? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle1: TextData? = null,
    @SerializedName("subtitle1") @Expose val subtitle2: TextData? = null,
    @SerializedName("subtitle2") @Expose val subtitle3: TextData? = null,
    @SerializedName("subtitle3") @Expose val subtitle4: TextData? = null,
    @SerializedName("subtitle4") @Expose val subtitle5: TextData? = null,
    @SerializedName("user_ticket_id") @Expose val ticketId: String? = null,
    @SerializedName("qr_code") @Expose val qrCodeData: String? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("item_id") @Expose val itemId: Int? = null,
    @SerializedName("order_id") @Expose val orderId: Int? = null,
    @SerializedName("event_date") @Expose val eventDate: String? = null,
    @SerializedName("event_city_id") @Expose val eventCityId: Int? = null,
    @SerializedName("event_city_name") @Expose val eventCityName: String? = null,
    @SerializedName("payment_mode") @Expose val paymentMode: String? = null,
    @SerializedName("quantity") @Expose val purchaseQuantity: Int? = null,
    @SerializedName("total_cost") @Expose val purchaseCost: Float? = null,
    @SerializedName("currency") @Expose val currencyUnit: String? = null
) : Serializable, TicketSectionItem
