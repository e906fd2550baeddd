/*
 * Dismisses the bottom sheet when the pay-success view holder reports a click on done.
 */
package app.valdelix.ui

import app.menu.herorail.PaySuccessViewHolder
import com.library.zomato.ordering.crystalrevolution.valdelix.ValdeLixBottomSheet

internal class SheetDismissCallback(val sheet: ValdeLixBottomSheet) : PaySuccessViewHolder.PaySuccessInteraction {
    override fun onDoneClicked() {
        sheet.dismiss()
    }
}
