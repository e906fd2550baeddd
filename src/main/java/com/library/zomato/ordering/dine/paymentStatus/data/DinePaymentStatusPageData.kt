/*
 * Holds the dine payment status page response as Gson reads it. Each field maps from the
 * snake_case JSON key in its @SerializedName, and the header, polling config, payment header,
 * sections and action button arrive as their own nested types.
 */
package com.library.zomato.ordering.dine.paymentStatus.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.dine.commons.DinePageSection
import com.library.zomato.ordering.dine.commons.DinePaymentHeaderResPaymentInfo
import com.library.zomato.ordering.polling.PollDataConfig
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

/**
 * Every field is nullable with a null default, so an absent key stays null and a no-argument
 * constructor exists. Serializable lets the object go through Java serialization.
 */
data class DinePaymentStatusPageData(
    @Expose @SerializedName("status") val status: String? = null,

    @Expose @SerializedName("page_header_data") val pageHeaderData: DinePaymentStatusPageHeader? = null,

    @Expose @SerializedName("tooltip") val tooltip: TextData? = null,

    @Expose @SerializedName("page_bg_color") val pageBgColor: ColorData? = null,

    @Expose @SerializedName("poll_data_config") val pollDataConfig: PollDataConfig? = null,

    @Expose @SerializedName("dine_payment_header") val dinePaymentHeader: DinePaymentHeaderResPaymentInfo? = null,

    @Expose @SerializedName("sections") val sections: List<DinePageSection>? = null,

    @Expose @SerializedName("dine_action_button") val dineActionButton: ButtonData? = null

) : Serializable
