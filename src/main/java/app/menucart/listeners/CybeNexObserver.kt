/*
 * Opens a dialog each time the observed LiveData emits CybeNex data: the value is wrapped in a
 * CybeNexPresenter and shown in an RvDialogFragment under a fixed tag.
 */
package app.menucart.listeners

import androidx.lifecycle.Observer
import app.cybenex.CybeNexPresenter
import com.library.zomato.ordering.data.CybeNexData
import com.library.zomato.ordering.menucart.views.CartFragment
import com.library.zomato.ordering.menucart.views.rvdialog.RvDialogFragment

class CybeNexObserver<T>(private val fragment: CartFragment) : Observer<Any> {
    override fun onChanged(value: Any?) {
        val cybeNexData = value as CybeNexData?
        val context = fragment.context
        val fragmentManager = fragment.fragmentManager
        val activity = fragment.activity
        // A null value, a fragment without context, manager or activity, or a finishing activity
        // means no dialog is shown.
        if (cybeNexData != null && context != null && fragmentManager != null && activity != null && !activity.isFinishing) {
            val dialog = RvDialogFragment(CybeNexPresenter(cybeNexData))
            dialog.show(fragmentManager, "RvDialogFragmentTag")
        }
    }

}
