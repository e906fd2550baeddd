/*
 * Shows a confirmation dialog for customisation popups sent as indexed data. Only the fragment
 * whose position equals the data's index shows it, so other customisation pages observing the same
 * source stay quiet. The pair's second element supplies the message and button texts.
 * CustomisationDialogListener receives the fragment and the whole indexed data to handle the
 * button taps.
 */
package app.menucart.listeners

import androidx.lifecycle.Observer
import com.library.zomato.ordering.data.PopupObject
import com.library.zomato.ordering.menucart.rv.data.cart.EDVIndexedData
import com.library.zomato.ordering.menucart.views.EDVCustomisationFragment
import dialog.listeners.ZCustomDialog

class EDVPopupObserver<T>(private val fragment: EDVCustomisationFragment, private val owner : androidx.lifecycle.LifecycleOwner?) : Observer<Any> {
    override fun onChanged(value: Any?) {
        val data = value as EDVIndexedData<Pair<String, PopupObject?>>?
        if (data != null && fragment.position == data.index) {
            val popupObject =
                (data.data as Pair<*, *>).second as PopupObject
            val dialog = ZCustomDialog.Builder(fragment.activity)
            dialog.messageText = popupObject.title
            dialog.positiveText = popupObject.btnLabel
            dialog.negativeText = popupObject.cancelBtnLabel
            dialog.listener = CustomisationDialogListener(fragment, data)
            dialog.show()
        }
    }

}
