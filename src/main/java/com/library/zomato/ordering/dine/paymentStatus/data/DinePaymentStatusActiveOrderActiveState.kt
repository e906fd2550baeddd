/*
 * Gson-mapped, Serializable state of an active order, a title with an icon; each field defaults to
 * null when its key is absent.
 */
package com.library.zomato.ordering.dine.paymentStatus.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

data class DinePaymentStatusActiveOrderActiveState(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("icon") @Expose val icon: IconData? = null
): Serializable
