/*
 * Forwards each click to the host's callback, if one is set.
 */
package app.menucart.listeners

import android.view.View

class ActionClickListener(val host : ItemCallbackHolder):View.OnClickListener {
    override fun onClick(v: View?) {
        host.callback?.onAction()

    }

}
