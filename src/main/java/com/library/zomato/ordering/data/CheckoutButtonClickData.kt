/*
 * Wraps the checkout button's click action, read from click_action; it defaults to null, so an
 * instance can hold no action.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionItemData
import java.io.Serializable

data class CheckoutButtonClickData(
    @Expose
    @SerializedName("click_action")
    val clickActionData: ActionItemData? = null
) : Serializable
