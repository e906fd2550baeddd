package com.zomato.library.edition.onboarding.viewmodels

import app.edition.onboarding.viewmodel.OnboardingViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound function reference to fetchOnboardingData; invoking it calls that method on the view model
 * captured as receiver.
 */
class EditionOnboardingViewModelOverlayDataClosure1x1(viewModel: OnboardingViewModel) :
    Function0<Unit>, FunctionReferenceImpl(0, viewModel, OnboardingViewModel::class.java, "fetchOnboardingData", "fetchOnboardingData()V", 0) {
    override fun invoke() {
        (this.receiver as OnboardingViewModel).fetchOnboardingData()
    }

}
