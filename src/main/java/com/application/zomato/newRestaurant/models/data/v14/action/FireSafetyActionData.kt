/*
 * Gson-mapped action payload holding an optional list of image URL entries from the "images" key;
 * null when that key is missing.
 */
package com.application.zomato.newRestaurant.models.data.v14.action

import app.snippets.imagetext.urls.UrlData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionData

data class FireSafetyActionData(
        @SerializedName("images")
        @Expose
        val images: List<UrlData>? = null
) : ActionData
