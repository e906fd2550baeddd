/*
 * Builds and binds a RecyclerView row that shows a divider line. create inflates payments_divider,
 * and bind sets the inner FrameLayout's height from the model's DividerSize and gives it 12dp
 * start and end margins.
 */
package x9.a.h.v.sectiondivider

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import common.ui.view.utils.CoroutineUtils
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.recyclerviewcomponents.sectiondivider.DividerSize

class SectionDividerViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        fun create(parent: ViewGroup): RecyclerView.ViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.payments_divider, parent, false)
            return SectionDividerViewHolder(view)
        }
    }

    private val divider by CoroutineUtils.findLazyView<FrameLayout>(view, R.id.divider)

    fun bind(sectionDivider: SectionDivider) {
        when (sectionDivider.size) {
            DividerSize.FAT -> divider.layoutParams.height = DividerSize.FAT.size
            DividerSize.REGULAR -> divider.layoutParams.height = DividerSize.REGULAR.size
            DividerSize.THIN -> divider.layoutParams.height = DividerSize.THIN.size
        }
        // Assigning the params back is what makes the view lay out again with the new height. The
        // cast throws ClassCastException if the parent does not supply margin params.
        divider.layoutParams = divider.layoutParams.apply {
            (this as ViewGroup.MarginLayoutParams).apply {
                marginStart = itemView.context.resources.getDimensionPixelSize(R.dimen.payments_12dp)
                marginEnd = itemView.context.resources.getDimensionPixelSize(R.dimen.payments_12dp)
            }
        }
    }

}
