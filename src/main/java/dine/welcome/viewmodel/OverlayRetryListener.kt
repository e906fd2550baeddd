package dine.welcome.viewmodel

import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.welcome.data.DineWelcomePageData
import com.library.zomato.ordering.dine.welcome.domain.DineWelcomeViewModelImplOverlayLDClosure1x1
import com.zomato.commons.network.Resource
import com.zomato.ui.android.overlay.NitroOverlayData

/**
 * Maps each page resource of the welcome screen to its overlay: blank on success, a loader while
 * loading, and on error a retry overlay whose retry fetches the page again through viewModel.
 */
class OverlayRetryListener(val viewModel: DineWelcomeViewModelImpl) :
    androidx.arch.core.util.Function<Resource<DineWelcomePageData>, NitroOverlayData> {
    override fun apply(resource: Resource<DineWelcomePageData>): NitroOverlayData =
        when (resource.status) {
            Resource.Status.SUCCESS -> DineUtils.getBlankOverlayData()
            Resource.Status.ERROR ->
                DineUtils.getRetryOverlayData(DineWelcomeViewModelImplOverlayLDClosure1x1(this))

            Resource.Status.LOADING -> DineUtils.getLoadingOverlayData()
        }
}
