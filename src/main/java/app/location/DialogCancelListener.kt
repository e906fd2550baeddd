/*
 * Forwards dialog cancel events to an optional callback, and ignores them when none is given.
 */
package app.location

import android.content.DialogInterface

class DialogCancelListener(
    private val callback: ((DialogInterface) -> Unit)?
) : DialogInterface.OnCancelListener {
    override fun onCancel(di : DialogInterface) {
        callback?.invoke(di)
    }
}
