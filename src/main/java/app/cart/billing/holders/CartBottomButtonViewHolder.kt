/*
 * A RecyclerView holder for the cart bottom button that carries an optional callback, which the
 * row's click listeners use to report the button's action.
 */
package app.cart.billing.holders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.lib.data.action.ActionItemData

class CartBottomButtonViewHolder(
    itemView: View,
    val callback: BottomButtonCallback?
) : RecyclerView.ViewHolder(itemView) {

    interface BottomButtonCallback {
        fun onBottomRightButtonClicked(actionItemData: ActionItemData?)
    }
}
