/*
 * Shows or hides a MenuFragment's overlay from observed data. Non-null NitroOverlayData is set on
 * the overlay, which then gets a white background and becomes visible; null hides it, and a value
 * of any other type fails the cast.
 */
package app.menucart.listeners

import android.view.View
import androidx.lifecycle.Observer
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData

class NitroOverlayObserver<T> (private val menuFragment: MenuFragment) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        (t as NitroOverlayData?)?.let {
            menuFragment.binding.overlay.apply {
                (this as? NitroOverlay<NitroOverlayData>)?.setItem(it)
                setBackgroundColor(ResourceHelper.getColor(R.color.sushi_white))
            }.visibility = View.VISIBLE
        } ?: run { menuFragment.binding.overlay.visibility = View.GONE }
    }
}
