/*
 * Holds one checkbox row's views, found by id in rootView, and the CheckBoxListener that row
 * changes are reported to.
 */
package app.switcher

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.rv.snippets.RecycleListener
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZCheckBox
import com.zomato.ui.lib.atom.ZTextView

open class CheckBoxViewHolder(
    val rootView: View,
    val listener: CheckBoxListener
) : RecyclerView.ViewHolder(rootView),
    RecycleListener {

    val checkBox: ZCheckBox = rootView.findViewById(R.id.check_box)
    val titleView: ZTextView = rootView.findViewById(R.id.tv_check_box_title)
    val subTitleView: ZTextView = rootView.findViewById(R.id.tv_check_box_sub_title)

    override fun recycleHolder(viewHolder: RecyclerView.ViewHolder) {
        // Detached on recycle so that setting isChecked during the next bind does not fire the
        // previous row's listener.
        checkBox.setOnCheckedChangeListener(null)
    }

    interface CheckBoxListener {
        fun onCheckChanged(index: Int, checkboxGroupId: String?, isChecked: Boolean)
    }
}
