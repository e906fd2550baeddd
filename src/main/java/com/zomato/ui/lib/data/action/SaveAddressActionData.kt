/*
 * Action payload with a temp_id whose Kotlin default is a placeholder string.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SaveAddressActionData(@SerializedName("temp_id") @Expose val tempId: String? = "PlaceHolder") : ActionData
