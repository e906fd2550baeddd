/*
 * Handles any overlay click by asking the fragment's search view model to load its initial data
 * again, whatever overlay data is passed in.
 */
package app.search.fragment.listeners

import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData

class SearchOverlayListener<P : NitroOverlayData>(private val fragment: SearchV14Fragment) : NitroOverlay.OverlayClickInterface<NitroOverlayData> {
    override fun onOverlayClick(data: NitroOverlayData?) {
        fragment.searchViewModel.getInitialData()
    }
}
