/*
 * Handles the buttons of a dialog about a customisation tag. Negative only dismisses, while
 * positive passes the tag and its index to the fragment's presenter and then dismisses.
 */
package app.menucart.listeners

import com.library.zomato.ordering.menucart.rv.data.cart.EDVIndexedData
import com.library.zomato.ordering.menucart.views.EDVCustomisationFragment
import dialog.listeners.ZCustomDialog

class CustomisationDialogListener(
    private val customisationFragment: EDVCustomisationFragment,
    private val customisationData: EDVIndexedData<*>
):
    ZCustomDialog.ButtonListener {

    override fun onNegativeClicked(dialog: ZCustomDialog) {
        dialog.dismiss()
    }

    override fun onPositiveClicked(dialog: ZCustomDialog) {
        // Expects data to be a Pair whose first value is a String. Any other shape throws a
        // ClassCastException before the dialog is dismissed.
        customisationFragment.presenter?.onTagSelected((customisationData.data as Pair<*, *>).first as String, customisationData.index)
        dialog.dismiss()
    }
}
