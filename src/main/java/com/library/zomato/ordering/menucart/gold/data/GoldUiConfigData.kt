/*
 * Holds optional gold unlock texts, read from JSON by Gson under the snake_case keys given in each
 * SerializedName.
 */
package com.library.zomato.ordering.menucart.gold.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData

/**
 * Every field defaults to null, so a key missing from the payload leaves that text null; Expose
 * keeps the fields when Gson is set to skip unexposed ones.
 */
data class GoldUiConfigData(
    @SerializedName("brand")
    @Expose
    val brandText: TextData? = null,

    @SerializedName("cancel_dialog_gold_text")
    @Expose
    val cancelDialogGoldText: TextData? = null,

    @SerializedName("order_unlock_completed_msg")
    @Expose
    val orderUnlockCompletedMessage: TextData? = null,

    @SerializedName("order_unlock_msg")
    @Expose
    val orderUnlockMessage: TextData? = null,

    @SerializedName("order_gold_unlocked_msg")
    @Expose
    val orderGoldUnlockMessage: TextData? = null,

    @SerializedName("ordersdk_gold_unlocking_title")
    @Expose
    val orderSdkGoldUnlockingTitle: TextData? = null
)
