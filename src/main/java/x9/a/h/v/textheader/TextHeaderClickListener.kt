/*
 * Passes right-icon taps, with the header the listener was built for, to an optional
 * BankOptionsModule.
 */
package x9.a.h.v.textheader

import android.view.View

class TextHeaderClickListener(private val listener: OptionClickCallback.BankOptionsModule?,
                              private val item: TextHeader) : View.OnClickListener {
    override fun onClick(v: View?) {
        listener?.onRightIconClicked(item)
    }
}
