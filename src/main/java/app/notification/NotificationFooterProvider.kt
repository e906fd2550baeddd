package app.notification

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.ui.rv.holder.ItemViewHolder
import app.utils.ResourceHelper
import com.application.zomato.R
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter

/**
 * The preferences list ends with a blank row, so the last category does not sit against the
 * save button below the list.
 */
class NotificationFooterProvider : UniversalAdapter.FooterProvider {

    override fun isFooterEnabled(): Boolean = true

    override fun createFooterViewHolder(context: Context): ItemViewHolder {
        val view = View(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            )
        }
        return FooterViewHolder(view)
    }

    class FooterViewHolder(view: View) : ItemViewHolder(view)
}
