/*
 * Gson-mapped action payload carrying an optional description text from the "description" key;
 * null when that key is missing.
 */
package com.application.zomato.newRestaurant.models.data.v14.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionData
import com.zomato.ui.lib.data.text.TextData

data class BrunchActionData(
    @SerializedName("description")
    @Expose
    val description: TextData? = null
) : ActionData
