/*
 * Adapts an OnboardingViewModel into a no-argument function; each invocation makes it fetch
 * onboarding data again.
 */
package com.zomato.library.edition.onboarding.viewmodels

import app.edition.onboarding.viewmodel.OnboardingViewModel

class EditionOnboardingViewModelOverlayDataClosure1x1(private val receiver: OnboardingViewModel) : () -> Unit {
    override fun invoke() {
        receiver.fetchOnboardingData()
    }

}
