/*
 * Reacts to the header checkbox being toggled and decides the final checked state. When the click
 * action carries toggle data, its isSelected overrides the state the checkbox reported. That value
 * is stored in the header data and written back to the checkbox, and then the click action goes to
 * the holder's interaction.
 */
package app.cart.billing.holders

import android.widget.CompoundButton

import com.library.zomato.ordering.data.CartHeaderCheckboxData
import com.zomato.ui.lib.data.action.OtofToggleData

class CartHeaderCheckListener(
    val headerBinder: CartHeaderViewHolder,
    val headerData: CartHeaderCheckboxData
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val actionClickData = headerData.clickActionData
        val isChecked = (actionClickData?.actionData as? OtofToggleData)?.isSelected ?: isChecked
        headerData.isChecked = isChecked
        headerBinder.checkBox.isChecked = headerData.isChecked!!
        headerBinder.interaction.onCheckboxToggled(actionClickData)
    }
}
