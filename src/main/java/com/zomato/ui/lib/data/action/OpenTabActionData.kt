/*
 * Subclassable action payload holding an optional post_body string, defaulting to null.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class OpenTabActionData(
        @SerializedName("post_body")
        @Expose
        val postBody: String? = null) : ActionData
