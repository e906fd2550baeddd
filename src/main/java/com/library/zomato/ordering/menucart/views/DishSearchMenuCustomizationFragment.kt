/*
 * Sizes the customization sheet to a fixed share of screen height and reports dismissal to the
 * parent fragment through a listener.
 */
package com.library.zomato.ordering.menucart.views

import android.content.DialogInterface
import com.zomato.ui.android.utils.ViewUtils

class DishSearchMenuCustomizationFragment : MenuCustomizationFragment() {

    companion object {}

    override fun adjustSheetHeight() {
        // Posting waits until layout, so addButton.height is measured rather than zero.
        rootView.post {
            // The sheet takes 90% of the device height; the list leaves room for the add button.
            val bottomSheetHeight = (ViewUtils.getDeviceHeight() * 0.9).toInt()
            ViewUtils.setViewHeight(recyclerView, bottomSheetHeight - addButton.height)
            ViewUtils.setViewHeight(rootView, bottomSheetHeight)
            setSheetPeekHeight(bottomSheetHeight)
        }
    }

    /**
     * The parent fragment must implement the listener; otherwise the cast throws
     * ClassCastException.
     */
    override fun onDismiss(dialog: DialogInterface) {
        (parentFragment as DishSearchCustomisationListener).onDismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface DishSearchCustomisationListener {
        fun onDismiss()
    }
}
