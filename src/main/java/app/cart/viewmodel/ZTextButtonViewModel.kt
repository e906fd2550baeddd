/*
 * Binding model for a text button row: setItem stores the data, even null, and signals a change.
 * The required listener, exposed as a field, takes the row data through onButtonClicked.
 */
package app.cart.viewmodel

import com.zomato.ui.android.recyclerViews.universalRV.models.ZTextButtonRvData
import ui.rv.snap.BaseViewModel

class ZTextButtonViewModel(@JvmField val listener: ZTextButtonListener) : BaseViewModel<ZTextButtonRvData?>() {
    @JvmField
    var data: ZTextButtonRvData? = null

    override fun setItem(item: ZTextButtonRvData?) {
        data = item
        notifyChange()
    }

    interface ZTextButtonListener {
        fun onButtonClicked(data: ZTextButtonRvData?)
    }
}
