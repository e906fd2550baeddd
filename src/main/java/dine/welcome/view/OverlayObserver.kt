/*
 * Binds each overlay item to the fragment's overlay view after setting its sizeType to 5; if the
 * fragment has no view, the item is dropped.
 */
package dine.welcome.view

import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.welcome.view.DineWelcomeFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import androidx.lifecycle.Observer

class OverlayObserver(private val fragment: DineWelcomeFragment) : Observer<NitroOverlayData> {
    override fun onChanged(it: NitroOverlayData) {
        it.sizeType = 5
        fragment.view?.findViewById<NitroOverlay<NitroOverlayData>>(R.id.overlay)?.setItem(it)
    }
}
