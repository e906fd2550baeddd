/*
 * Holds a checkbox with title and subtitle views for one list row. CheckBoxClickListener toggles
 * the checkbox, and CheckBoxListener is the callback shape for reporting a checked change together
 * with the row position.
 */
package app.cart.billing.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.zomato.ui.lib.atom.ZCheckBox
import com.zomato.ui.lib.atom.ZTextView

class CheckBoxViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    var checkBox : ZCheckBox = itemView.findViewById(R.id.checkbox)
    var subtitleView : ZTextView = itemView.findViewById(R.id.subtitle)
    var titleView : ZTextView = itemView.findViewById(R.id.title)

    interface CheckBoxListener{
        fun onCheckedChange(position: Int, checked: Boolean)
    }

}
