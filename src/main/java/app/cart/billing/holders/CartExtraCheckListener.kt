/*
 * On every check change, passes the extra's id and the new checked state to the callback,
 * including changes made from code while this listener is attached.
 */
package app.cart.billing.holders

import android.widget.CompoundButton

import com.library.zomato.ordering.menucart.rv.data.cart.CartExtraData

class CartExtraCheckListener(
    val callback: CheckBoxViewHolder.CheckBoxListener,
    val extraData: CartExtraData
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        callback.onCheckedChange(extraData.id, isChecked)
    }
}
