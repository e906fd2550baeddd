/*
 * ActionData payload with a form key and value pair and an optional ActionItemData under
 * success_action. Every field defaults to null, so it can be built with no arguments.
 */
package com.application.zomato.gold.newgold.cart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionData
import com.zomato.ui.lib.data.action.ActionItemData

class RemovePromoActionData(
    @Expose @SerializedName("form_key") val formKey: String? = null,
    @Expose @SerializedName("form_value") val formValue: String? = null,
    @Expose @SerializedName("success_action") val successActionData: ActionItemData? = null
) : ActionData
