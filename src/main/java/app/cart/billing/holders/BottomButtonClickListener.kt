/*
 * Forwards a click on a cart bottom button to the holder's callback with the button's click
 * action, and does nothing when the holder has no callback.
 */
package app.cart.billing.holders

import android.view.View

import com.zomato.ui.lib.data.button.ButtonData

class BottomButtonClickListener(
    val buttonData: ButtonData,
    val bottomButtonHolder: CartBottomButtonViewHolder
): View.OnClickListener {
    override fun onClick(v: View?) {
        bottomButtonHolder.callback?.onBottomRightButtonClicked(buttonData.clickAction)
    }
}
