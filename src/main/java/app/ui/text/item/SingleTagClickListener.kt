/*
 * On click, hands its stored action item to the holder's listener; nothing happens if the holder
 * has no listener.
 */
package app.ui.text.item

import android.view.View
import com.zomato.ui.lib.data.action.ActionItemData

class SingleTagClickListener(
    private val data: ActionItemData,
    private val holder: SingleTagViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.run {
            listener?.onActionItemSelected(data)
        }
    }
}
