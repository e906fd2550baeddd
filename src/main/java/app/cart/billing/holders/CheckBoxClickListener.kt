/*
 * Flips the holder's checkbox state each time the view it is attached to is clicked.
 */
package app.cart.billing.holders

import android.view.View

class CheckBoxClickListener(
    val holder: CheckBoxViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.checkBox.run {
            isChecked = !isChecked
        }
    }
}
