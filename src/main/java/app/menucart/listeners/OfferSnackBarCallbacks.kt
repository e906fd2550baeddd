/*
 * Contract a host implements so offer snackbars can read a snackbar's state by id, show an offer
 * snackbar, and report primary, secondary and offer-button click and dismiss events.
 */
package app.menucart.listeners

import com.library.zomato.ordering.data.SnackbarStates
import com.library.zomato.ordering.menucart.helpers.OfferSnackBarData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData

public interface OfferSnackBarCallbacks {
    public abstract fun getSnackbarState(snackbarId: String): SnackbarStates?

    public abstract fun onActionClicked(actionData: ActionItemData?)

    public abstract fun onActionSecondaryClicked(actionData: ActionItemData?)

    /**
     * All parameters are nullable, so implementations must handle a missing button or offer.
     */
    public abstract fun onOfferButtonClicked(tagData: ButtonData?, offerSnackBarData: OfferSnackBarData?)

    public abstract fun onOfferButtonDismissed(buttonData: ButtonData?, offerSnackBarData: OfferSnackBarData?)

    public abstract fun showOfferSnackbar(offerSnackBarData: OfferSnackBarData?)
}
