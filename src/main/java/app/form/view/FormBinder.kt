/*
 * Wires three LiveData streams from the form view model to a fragment's UI: overlay data animates
 * the NitroOverlay, error strings become short toasts, and the list of rows replaces the adapter's
 * contents. Observers are bound to the fragment's view lifecycle, and each one rechecks isAdded
 * before touching the UI.
 */
package app.form.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import app.edition.overlay.EditionOverlayHelper
import app.ui.rv.adapter.BaseListAdapter
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import androidx.lifecycle.Observer

class FormBinder {

    fun bindObservers(fragment: Fragment,
                      overlayDataLD: LiveData<NitroOverlayData?>,
                      errorMessageLD: LiveData<String?>,
                      overlayView: NitroOverlay<NitroOverlayData>,
                      curatedListLD: LiveData<List<UniversalRvData>>,
                      adapter: UniversalAdapter) {
        // When the fragment is not added, no observers are registered, so this must be called once
        // it is.
        if(fragment.isAdded) {
            overlayDataLD.observe(
                fragment.viewLifecycleOwner,
                OverlayObserver<NitroOverlayData?>(fragment, overlayView)
            )

            errorMessageLD.observe(
                fragment.viewLifecycleOwner,
                ToastObserver<String?>(fragment)
            )

            curatedListLD.observe(fragment.viewLifecycleOwner,
            CuratedListObserver<List<UniversalRvData>>(fragment, adapter))
        }
    }

    private class OverlayObserver<T>(
        private val fragment: Fragment,
        private val overlay: NitroOverlay<NitroOverlayData>
    ) : Observer<T> {
        override fun onChanged(o: T) {
            // A null value is passed through to animateOverlay unchanged.
            val data = o as NitroOverlayData?
            if (fragment.isAdded) {
                EditionOverlayHelper.utils.animateOverlay(overlay, data)
            }
        }
    }

    private class ToastObserver<T>(val fragment: Fragment) : Observer<T> {
        override fun onChanged(o: T) {
            // Null messages, which errorMessages emits for non-error states, produce no toast.
            val message = o as String?
            if (fragment.isAdded && message != null) android.widget.Toast.makeText(
                fragment.activity,
                message,
                android.widget.Toast.LENGTH_SHORT
            ).show()
        }
    }

    private class CuratedListObserver<T>(
        private val fragment: Fragment,
        private val adapter: UniversalAdapter
    ) : Observer<T> {
        override fun onChanged(o: T) {
            val data = o as List<UniversalRvData>?
            if (fragment.isAdded) {
                // Clearing first means each emission fully replaces the shown rows rather than
                // appending to them.
                adapter.clear()
                adapter.insertItems(data!!)
            }
        }
    }
}
