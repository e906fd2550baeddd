/*
 * Callback run with the list's RecyclerView after loading: it sets the fragment's overlay type to
 * 0 and makes the header, hidden at inflation, visible.
 */
package com.application.zomato.genericHeaderFragmentComponents

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.home.header.HomeListLoadingObserver
import com.application.zomato.R
import com.google.android.material.appbar.AppBarLayout

class HomeListGenericHeaderFragmentObserveDataSpecialInlinedLetLambda1x1(private val observer: HomeListLoadingObserver<*>) : Function1<RecyclerView, Unit> {
    override fun invoke(it: RecyclerView) {
        observer.fragment.nitroOverlay?.setOverlayType(0)
        // view is null after the view is destroyed, and ?. then skips the header.
        observer.fragment.view?.findViewById<AppBarLayout>(R.id.header_root)?.apply {
            visibility = View.VISIBLE
        }
    }
}
