/*
 * Groups a default number, an optional masked-number response and a mask call type; it carries no
 * Gson annotations.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.library.zomato.ordering.crystalrevolution.data.interactions.MaskCallType
import com.library.zomato.ordering.trackorder.repository.data.MaskedNumberApiResponse

data class CallMaskingData(
    val defaultNumber: String,
    val callMaskingData: MaskedNumberApiResponse?,
    val maskCallType: MaskCallType
)
