package com.application.zomato.user.genericlisting.view

import androidx.lifecycle.Observer
import com.application.zomato.R
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData

/** Shows the listing's loading or error overlay as the view model describes it. */
class OverlayObserver(private val fragment: ValdaLorFragment) : Observer<NitroOverlayData> {
    override fun onChanged(value: NitroOverlayData?) {
        value ?: return
        fragment.view?.findViewById<NitroOverlay<NitroOverlayData>>(R.id.overlay)?.setItem(value)
    }
}
