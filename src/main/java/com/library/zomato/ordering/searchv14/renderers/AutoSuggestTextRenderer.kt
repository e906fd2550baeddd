/*
 * Binds a text auto-suggest card to a TextCardViewHolder by setting the card's title and subtitle,
 * both at size 14 with the primary text colour attribute. The optional SearchItemListener goes to
 * each holder at creation. This renderer overrides neither tracking nor the click view, so those
 * come from BaseScaleRenderer's own behaviour.
 */
package com.library.zomato.ordering.searchv14.renderers

import android.view.ViewGroup
import app.search.fragment.listeners.SearchItemListener
import app.search.autosuggest.ui.TextCardViewHolder
import app.rv.holders.BaseScaleRenderer
import com.library.zomato.ordering.searchv14.data.AutoSuggestData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.setZTextDataDefault

class AutoSuggestTextRenderer(
    val interactionListener: SearchItemListener? = null): BaseScaleRenderer<AutoSuggestTextRenderer.Data, TextCardViewHolder>(AutoSuggestTextRenderer.Data::class.java) {

    /**
     * Calls super first; with a null holder nothing further is set.
     */
    override fun bindView(item: Data, holder: TextCardViewHolder?) {
        super.bindView(item, holder)
        holder?.run {
            this.title.setZTextDataDefault(ZTextData.create(14, item.data.title, color = android.R.attr.textColorPrimary))
            this.subTitle.setZTextDataDefault(ZTextData.create(14, item.data.subTitle, color = android.R.attr.textColorPrimary))
        }
    }

    override fun createViewHolder(parent: ViewGroup): TextCardViewHolder =
        TextCardViewHolder(parent, interactionListener)

    /**
     * Wraps one TextCard so the list can hold it as UniversalRvData.
     */
    data class Data(val data: AutoSuggestData.TextCard): UniversalRvData
}
