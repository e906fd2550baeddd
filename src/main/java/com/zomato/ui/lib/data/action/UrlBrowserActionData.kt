/*
 * Action payload holding one nullable URL read from the "url" key.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UrlBrowserActionData(@SerializedName("url") @Expose val url: String?) : ActionData
