/*
 * Carries the inputs for one cart calculation: a form builder that the fetcher extends and sends,
 * plus values it copies onto the returned cart.
 */
package com.library.zomato.ordering.menucart.datafetcher

import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.CartPageLoadCallType
import okhttp3.FormBody

data class CalculateCartRequestBody(
    val resId: Int,
    val formBuilder: FormBody.Builder,
    val orderJson: String,
    val postbackParams: String?,
    val requestTriggerTimestamp: Long,
    val cartMode: CartMode,
    val cartPageLoadCallType: CartPageLoadCallType
)
