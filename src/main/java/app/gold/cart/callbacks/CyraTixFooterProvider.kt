package app.gold.cart.callbacks

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.ui.rv.holder.ItemViewHolder
import app.utils.ResourceHelper
import com.application.zomato.R
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter

/**
 * The gold cart's list ends with a blank row, so its last item can scroll clear of the pay button
 * that sits over the bottom of the sheet.
 */
class CyraTixFooterProvider : UniversalAdapter.FooterProvider {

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
