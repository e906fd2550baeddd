package com.zomato.library.edition.onboarding.views

/**
 * Retries fetching the onboarding details from the error view.
 */
class EditionOnboardingFragmentShowErrorInNCVNcvDataClosure1x1(
    private val fragment: EditionOnboardingFragment
) : () -> Unit {
    override fun invoke() {
        // Reissues the same accept request that onViewCreated makes on first load.
        fragment.viewModel.accept()
    }
}
