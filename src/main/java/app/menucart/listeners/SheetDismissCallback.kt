/*
 * Dismisses an AlertDialog 200 ms after an item action, delayed through the given view.
 */
package app.menucart.listeners

import android.view.View

class SheetDismissCallback(val view: View, val dialog: androidx.appcompat.app.AlertDialog) : ItemViewHolder.ItemClickCallback {
    override fun onAction() {
        view.postDelayed({ dialog.dismiss() }, 200L)
    }
}
