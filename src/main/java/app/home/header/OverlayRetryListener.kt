/*
 * Retries the load when the overlay is tapped by asking the fragment's view model to fetch again;
 * the overlay data is ignored.
 */
package app.home.header

import com.application.zomato.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData

class OverlayRetryListener<P : NitroOverlayData>(private val fragment: HomeListGenericHeaderFragment) :
    NitroOverlay.OverlayClickInterface<NitroOverlayData> {
    override fun onOverlayClick(data: NitroOverlayData?) {
        fragment.viewModel.fetchData()
    }
}
