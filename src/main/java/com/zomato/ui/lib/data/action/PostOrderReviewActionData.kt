/*
 * Action payload holding postback_params from JSON plus a mutable, unannotated rating that
 * defaults to null.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PostOrderReviewActionData(@SerializedName("postback_params") @Expose val postbackParams: String?,
                                var rating: Int? = null) : ActionData
