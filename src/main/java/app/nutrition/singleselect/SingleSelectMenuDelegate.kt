/*
 * Ties single-select menu data to its view, each holder getting a new view built with the parent's
 * context and this delegate's listener.
 */
package app.nutrition.singleselect

import android.view.ViewGroup
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DataViewHolder
import app.rv.holders.DelegatingViewHolder
import com.zomato.library.nutrition.views.singleSelectView.SingleSelectMenuData
import com.zomato.library.nutrition.views.singleSelectView.SingleSelectMenuView

/**
 * Renders a single-select list of menu items; choices made in it go to the listener.
 */
class SingleSelectMenuDelegate(private val listener: SingleSelectListener? = null) :
    CardWidthRenderer<SingleSelectMenuData>(SingleSelectMenuData::class.java) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<SingleSelectMenuData> {
        // Every view from this delegate shares the one listener, so choices from all rows reach
        // the same place; a null listener is passed on as is.
        val view = SingleSelectMenuView(context = parent.context, listener = listener)
        return DataViewHolder(view, view)
    }
}
