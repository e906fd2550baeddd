/*
 * Serializable payload holding post_body_params for a page refresh; null when absent.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ORPRefreshPageData(@SerializedName("post_body_params") @Expose val postBodyParams: String? = null): Serializable
