/*
 * Holds one payment option row that can expand to show an input field, with its texts, colors,
 * images and validation regex as optional strings. It is Serializable, so it can be written into a
 * Bundle. The var fields hold UI state that is changed in place, and the data class equality
 * includes them.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments

import java.io.Serializable

/**
 * Only id, status, imageUrl, title, type and paymentCategory have no default, so every
 * construction must pass them.
 */
data class ExpandablePaymentOption(
    val id: Long,
    val submitText: String? = null,
    val expandableDescription: String? = null,
    val expandableSubtitle: String? = null,
    val expandableSubtitleColor: String? = null,
    val regex: String? = null,
    val descriptionImage: String? = null,
    var showErrorMessage: Boolean = false,
    val errorMessage: String? = null,
    val countryFlag: String? = null,
    val countryCode: String? = null,
    val action: String? = null,
    val inputDigits: String? = null,
    val status: Boolean,
    val imageUrl: String?,
    val title: String?,
    val type: String?,
    val paymentCategory: String?,
    var showExpanded: Boolean = false,
    val showCountryFlag: Boolean = false,
    var inputText: String? = null,
    val inputHint: String? = null,
    val parentDescription: String? = null,
    val parentSubtitleColor: String? = null,
    val parentSubtitle: String? = null,
    val parentDescriptionColor: String? = null,
    val showRefreshLoader: Boolean? = null
): Serializable
