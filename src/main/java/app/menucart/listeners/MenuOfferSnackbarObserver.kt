/*
 * Shows or hides the menu's offer snackbar container for each emitted offer data value. The
 * container is hidden for null data, for a blank title, or while the checkout button is shown with
 * its own snackbar data. Otherwise it is made visible and the snackbar is attached through the
 * popup manager together with the menu view model, provided the fragment has a context.
 */
package app.menucart.listeners

import android.view.View
import androidx.lifecycle.Observer
import com.library.zomato.ordering.menucart.helpers.OfferSnackBarData
import com.library.zomato.ordering.menucart.views.MenuFragment
import app.location.PopupManager

class MenuOfferSnackbarObserver<T>(private val fragment: MenuFragment) : Observer<T?> {
    override fun onChanged(value: T?) {
        val fragment = fragment
        val data = value as OfferSnackBarData?

        if (data != null) {

            if (data.snackbarSnippetData?.titleData?.text.isNullOrBlank()) {
                fragment.snackbarContainer.visibility = View.GONE
                return
            }

            // A checkout button that is shown and carries its own snackbar snippet takes
            // precedence, so the offer snackbar stays hidden until that changes and a new value
            // arrives.
            val isPoppingnringingCheckout =
                fragment.menuViewModel?.checkoutButtonData?.value?.show == true &&
                        fragment.menuViewModel?.checkoutButtonData?.value?.snackBarData?.snackbarSnippetData != null

            if (isPoppingnringingCheckout) {
                fragment.snackbarContainer.visibility = View.GONE
                return
            }

            // show the snackbar container
            fragment.snackbarContainer.visibility = View.VISIBLE

            fragment.context?.let {
                PopupManager.attachOfferSnackbar(
                    it,
                    fragment.snackbarContainer!!,
                    data,
                    fragment.menuViewModel
                )
            }
        } else {
            fragment.snackbarContainer.visibility = View.GONE
        }
    }
}
