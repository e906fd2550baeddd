/*
 * Pairs an item view with an optional callback that runs a single action.
 */
package app.menucart.listeners

import android.view.View

class ItemCallbackHolder(val itemView: View, val callback: ActionCallback?) {
    interface ActionCallback {
        fun onAction()
    }
}
