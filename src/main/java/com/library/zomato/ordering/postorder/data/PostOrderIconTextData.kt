/*
 * A row that combines an image, a title, a subtitle and an icon with optional navigation targets,
 * a cancel reason id and payment details.
 */
package com.library.zomato.ordering.postorder.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.ImageObject
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Every field is nullable, so any key may be missing from the JSON. The "reason_id" key maps to
 * cancelReasonId.
 */
data class PostOrderIconTextData(
    @Expose @SerializedName("image") val imageObject: ImageObject?,
    @Expose @SerializedName("title") val title: TextData?,
    @Expose @SerializedName("subtitle") val subtitle: TextData?,
    @Expose @SerializedName("icon") val icon: TextItemData?,
    @Expose @SerializedName("deeplink") val deepLink: String?,
    @Expose @SerializedName("next_page_api") val nextPageApi: String?,
    @Expose @SerializedName("reason_id") val cancelReasonId: Int?,
    @Expose @SerializedName("payment_data") val paymentData: PaymentData?
) : PostOrderBaseData(), UniversalRvData
