/*
 * When invoked, reports an activation code attempt to analytics with the code, any failure text,
 * the outcome, the page type and whether the user is logged in at that moment.
 */
package com.application.zomato.pro.membership.domain

import app.location.AnalyticsTracker
import app.location.CurrencyFormatter

class ProMembershipTrackingHelperTrackActivationExtensionCodeAppliedClosure(
    val code: String?,
    val failureText: String?,
    val success: Boolean,
    val backendPageType: String?
) : () -> Unit {
    override fun invoke() {
        AnalyticsTracker.trackActivationCodeApplied(
            code,
            failureText,
            success,
            CurrencyFormatter.isUserLoggedIn(),
            backendPageType
        )
    }
}
