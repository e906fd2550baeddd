/*
 * Maps each status of an onboarding response to overlay data. Success passes false and loading
 * passes true to createLoadingOverlayData, while an error builds error overlay data with a closure
 * that holds the view model.
 */
package app.edition.onboarding.viewmodel

import androidx.arch.core.util.Function
import app.edition.overlay.EditionOverlayHelper
import com.zomato.commons.network.Resource
import com.zomato.library.edition.onboarding.models.EditionOnboardingResponse
import com.zomato.library.edition.onboarding.viewmodels.EditionOnboardingViewModelOverlayDataClosure1x1
import com.zomato.ui.android.overlay.NitroOverlayData

internal class OverlayDataMapper(private val viewModel: OnboardingViewModel) : Function<Resource<EditionOnboardingResponse>, NitroOverlayData?> {
    override fun apply(input: Resource<EditionOnboardingResponse>): NitroOverlayData? {
        var overlayData: NitroOverlayData? = null
        when (input.status) {
            Resource.Status.SUCCESS -> overlayData = EditionOverlayHelper.createLoadingOverlayData(false)
            Resource.Status.LOADING -> overlayData = EditionOverlayHelper.createLoadingOverlayData(true)
            // The error code is fixed at -1, and a null message becomes an empty string.
            Resource.Status.ERROR -> overlayData = EditionOverlayHelper.createErrorOverlayData(-1, input.message
                    ?: "", "", EditionOnboardingViewModelOverlayDataClosure1x1(viewModel));
        }
        // Null when the status matches none of the three branches.
        return overlayData
    }

}
