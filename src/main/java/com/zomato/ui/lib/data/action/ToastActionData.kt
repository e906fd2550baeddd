/*
 * Action payload carrying a toast message from the JSON key "text" plus an optional styled title.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData

class ToastActionData(
    @SerializedName("text") @Expose val message: String? = null,
    @SerializedName("title") @Expose val title: TextData? = null) : ActionData
