/*
 * Binding model for a two-text row: setItem stores the data and signals a change. The left and
 * right text states are separate models that setItem does not touch.
 */
package app.cart.viewmodel

import app.ui.nitrotext.NitroTextItemModel
import com.zomato.ui.android.recyclerViews.universalRV.models.IDualTextRvData
import ui.rv.snap.BaseViewModel

class DualTextViewModel : BaseViewModel<IDualTextRvData?>() {

    override fun setItem(item: IDualTextRvData?) {
        data = item
        notifyChange()
    }
    val leftTextState = NitroTextItemModel()
    @JvmField
    val rightTextState = NitroTextItemModel()
    @JvmField
    var data: IDualTextRvData? = null
}
