/*
 * Renders each loading state of the home list onto the fragment. Success with data sets the list's
 * top padding, hands the items to the adapter, and then runs a follow-up once the list's
 * animations settle. Success without data and errors both show overlay type 1, and loading shows
 * overlay type 2 with a progress bar. A value that is not a Resource fails the cast.
 */
package app.home.header

import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.application.zomato.genericHeaderFragmentComponents.HomeListGenericHeaderFragmentObserveDataSpecialInlinedLetLambda1x1
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.utils.executeAfterRvAnimations
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.setPaddingFromResourcesDefault

class HomeListLoadingObserver<T>(val fragment: HomeListGenericHeaderFragment) :
    Observer<T?> {
    override fun onChanged(t: T?) {
        val resource = t as Resource<List<UniversalRvData>>
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                val data = resource.data
                data?.let {
                    // The first item decides the top gap: a type-12 image-text snippet gets base
                    // spacing, and anything else, including an empty list, gets mini spacing.
                    fragment.requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.homeRecyclerView)
                        .setPaddingFromResourcesDefault(
                        top = if (data.getOrNull(0) is ImageTextSnippetDataType12)
                            R.dimen.sushi_spacing_base
                        else
                            R.dimen.sushi_spacing_mini,
                    )
                    // The follow-up receives this observer, not the fragment.
                    fragment.adapter.setItems(it)
                    // Falls through to the error overlay when the list view is gone
                    fragment.requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.homeRecyclerView)
                        ?.executeAfterRvAnimations(HomeListGenericHeaderFragmentObserveDataSpecialInlinedLetLambda1x1(this))
                } ?: fragment.nitroOverlay?.setOverlayType(1)
            }
            Resource.Status.ERROR -> fragment.nitroOverlay?.setOverlayType(1)
            Resource.Status.LOADING -> {
                fragment.nitroOverlay?.setOverlayType(2)
                fragment.nitroOverlay?.setProgressBarType(1)
            }
        }
    }
}
