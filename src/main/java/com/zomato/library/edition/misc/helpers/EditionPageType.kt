/*
 * Maps two page kinds to fixed lowercase string keys held in value.
 */
package com.zomato.library.edition.misc.helpers

enum class EditionPageType(val value: String) {
    KYC_OPTIONS("kyc_options"),
    DASHBOARD("dashboard")
}
