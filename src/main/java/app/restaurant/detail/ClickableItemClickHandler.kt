/*
 * Turns a view click into onItemClicked on the owner's listener, passing the owner's current item.
 * Nothing happens while that item is null.
 */
package app.restaurant.detail

import android.view.View
import app.delayclick.DelayedClickListener

class ClickableItemClickHandler(
      val owner: ClickableItemViewModel
) : DelayedClickListener.ClickCallback {
    override fun onClick(view: View?) {
        owner.item?.let {
            owner.listener?.onItemClicked(it)
        }
    }
}
