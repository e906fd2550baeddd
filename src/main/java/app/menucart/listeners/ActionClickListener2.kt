/*
 * Click listener that hands every click on its view to the callback's onAction.
 */
package app.menucart.listeners

import android.view.View

class ActionClickListener2(holder: ItemViewHolder, val callback: ItemViewHolder.ItemClickCallback) : View.OnClickListener {
    override fun onClick(v: View?) {
        callback.onAction()
    }
}
