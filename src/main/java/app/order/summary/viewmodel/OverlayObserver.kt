/*
 * Casts each emitted value to NitroOverlayData and hands it to the fragment's overlay. The update
 * is skipped if the overlay is null, and a value of another type fails the cast.
 */
package app.order.summary.viewmodel

import androidx.lifecycle.Observer
import com.zomato.library.nutrition.pages.summary.GenericOrderSummaryFragment
import com.zomato.ui.android.overlay.NitroOverlayData

class OverlayObserver<T>(val fragment: GenericOrderSummaryFragment) : Observer<T> {
    override fun onChanged(data: T?) {
        fragment.overlay?.setItem(data as NitroOverlayData?)
    }
}
