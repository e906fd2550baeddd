/*
 * Observes the product resource for the page-row mediator and acts only on successful loads: it
 * tracks a page_success event for the response data, then launches the row-building block in the
 * ViewModel's scope with this observer and the resource. Loading and error resources are ignored.
 */
package app.nutrition.product.ui

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.location.TrackingDispatcher as NutritionTracker
import f.b.b.a.tracking.TrackingHolder as TrackingData
import com.zomato.commons.network.Resource
import com.zomato.library.nutrition.pages.productAndResearch.product.NutritionProductResponse
import com.zomato.library.nutrition.pages.productAndResearch.product.NutritionProductVMImplSpecialInlinedApplyLambda1x1
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import kotlinx.coroutines.launch

class SuccessObserver(val mediator: MediatorLiveData<List<UniversalRvData>>, val viewModel: NutritionProductViewModel) : Observer<Resource<NutritionProductResponse>> {
    /** The page rows' live data, which the row building posts to. */
    val resultLiveData: MediatorLiveData<List<UniversalRvData>>
        get() = mediator

    override fun onChanged(resource: Resource<NutritionProductResponse>) {
        if (resource.status == Resource.Status.SUCCESS) {
            (resource.data as TrackingData?)?.let {
                NutritionTracker.trackEvent(it, "page_success")
            }
            // The block runs on the Default dispatcher, off the main thread, and is cancelled if
            // the ViewModel is cleared first.
            viewModel.launch(block = NutritionProductVMImplSpecialInlinedApplyLambda1x1(this, resource))
        }
    }

}
