/*
 * Binds a section header in the auto-suggest list, setting a header line and a section title as
 * markdown text. The header uses size 23 in the secondary text colour, and the title uses size 25
 * in the primary colour. Holders are created with the optional actionListener.
 */
package com.library.zomato.ordering.searchv14.renderers

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.library.zomato.ordering.searchv14.data.AutoSuggestData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setMarkdownTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import app.search.fragment.listeners.SearchItemListener
import app.search.autosuggest.ui.SectionHeaderViewHolder
import app.rv.holders.BaseScaleRenderer

class AutoSuggestionSectionHeaderRenderer(val actionListener: SearchItemListener? = null) : BaseScaleRenderer<AutoSuggestionSectionHeaderRenderer.Data, RecyclerView.ViewHolder>(AutoSuggestionSectionHeaderRenderer.Data::class.java){


    data class Data(val data: AutoSuggestData.SectionHeaderCard): UniversalRvData

    /**
     * super.bindView runs first. A null holder binds nothing, and a holder of another type makes
     * the cast throw.
     */
    override fun bindView(item: Data, holder: RecyclerView.ViewHolder?) {
        super.bindView(item, holder)

        (holder as SectionHeaderViewHolder?)?.let { viewHolder->

            item.apply {
                // Both fields are set on every bind, so a recycled holder shows only this item's
                // text.
                viewHolder.header.setMarkdownTextData(ZTextData.create(
                    size = 23,
                    textData = data.header,
                    textColor = android.R.attr.textColorSecondary
                ))

                viewHolder.sectionTitle.setMarkdownTextData(ZTextData.create(
                    size = 25,
                    textData = data.headerSectionTitle,
                    textColor = android.R.attr.textColorPrimary
                ))
            }

        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SectionHeaderViewHolder(parent, actionListener)
    }

}
