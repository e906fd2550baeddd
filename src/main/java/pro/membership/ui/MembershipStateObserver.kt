/*
 * Renders each ProMembershipPageModel onto the fragment. Three independent flags are checked in
 * order, so one model can set the overlay, replace the list and patch rows in the same pass.
 */
package pro.membership.ui

import android.view.View
import androidx.lifecycle.Observer
import app.pro.membership.model.ProMembershipPageModel
import com.application.zomato.R
import com.application.zomato.pro.membership.view.ProMembershipFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData

class MembershipStateObserver<T>(private val fragment: ProMembershipFragment) : Observer<T> {
    override fun onChanged(o: T) {
        val model = o as ProMembershipPageModel

        if (model.isLoading) {
            // If the fragment has no view or no overlay with this id, the cast throws.
            val loadingOverlay =
                fragment.view?.findViewById<View>(R.id.overlay) as NitroOverlay<NitroOverlayData>
            loadingOverlay.setItem(model.nitroOverlayData)
        }

        if (model.isRefreshing) {
            // An empty item list clears the adapter rather than replacing its items with nothing.
            if (model.rvItems.isEmpty()) {
                fragment.adapter?.clear()
            } else {
                fragment.adapter?.replaceItems(model.rvItems)
            }
        }

        if (model.isEmpty) {
            // For each pair, first is passed to setItemAt as the position and second as the new
            // item.
            model.rvUpdateItemPayload.forEach {
                fragment.adapter?.setItemAt(
                    it.first, it.second
                )
            }
        }
    }
}
