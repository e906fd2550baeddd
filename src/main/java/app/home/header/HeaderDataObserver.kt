/*
 * Applies new header data to the fragment's view model and wires a right-button listener bound to
 * that same header.
 */
package app.home.header

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import app.snippet.header.HeaderMarker
import com.application.zomato.R
import com.application.zomato.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType1Data

class HeaderDataObserver<T>(private val fragment: HomeListGenericHeaderFragment) :
    Observer<T?> {
    override fun onChanged(t: T?) {
        val headerData = t as HeaderMarker?
        if (headerData is HeaderSnippetType1Data) {
            fragment.viewModel.setupHeaderData(
                fragment.viewModel,
                fragment.requireView().findViewById<CoordinatorLayout>(R.id.root),
                headerData,
                HeaderRightButtonClickListener(fragment, headerData)
            )
        }
    }
}
