/*
 * Serializable FAQ launch parameters sent through intent extras and fragment arguments; only type
 * is required.
 */
package com.application.zomato.red.screens.faq.data

import java.io.Serializable

class GoldFaqInitModel(
    val cityId: String? = null,
    val faqId: String? = null,
    val countryId: Int? = null,
    val params: Map<String, String>? = null,
    val type: FaqPageType
) : Serializable
