/*
 * One ticket row decoded from JSON: display texts, price, currency, selected count and its limit,
 * ticket id and disabled flag, with every field possibly null.
 */
package f.c.a.a.a.a.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData

/**
 * price stays a String with currency kept apart, and count and maxCount are nullable Ints, so any
 * comparison between them needs a default first.
 */
data class TicketsItem(
    @Expose @SerializedName("left_title") val leftTitle: TextData?,
    @Expose @SerializedName("left_subtitle") val leftSubtitle: TextData?,
    @Expose @SerializedName("title") val title: TextData?,
    @Expose @SerializedName("subtitle") val subtitle: TextData?,
    @Expose @SerializedName("striked_out_subtitle") val strikedOutSubtitle: TextData?,
    @Expose @SerializedName("info") val info: TextData?,
    @Expose @SerializedName("max_limit_msg") val maxLimitMsg: TextData?,
    @Expose @SerializedName("price") val price: String?,
    @Expose @SerializedName("count") val count: Int?,
    @Expose @SerializedName("max_count") val maxCount: Int?,
    @Expose @SerializedName("ticket_id") val ticketId: Int?,
    @Expose @SerializedName("is_disabled") val disabled: Boolean?,
    @Expose @SerializedName("currency") val currencyUnit: String?
)
