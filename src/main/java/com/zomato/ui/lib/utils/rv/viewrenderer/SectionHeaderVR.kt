package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import app.rv.holders.BaseScaleRenderer
import app.ui.text.item.BottomButtonClickListener
import app.ui.text.item.SectionHeaderViewHolder
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.pancake.ZPancakeData
import com.zomato.ui.lib.utils.rv.data.SectionHeaderData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.setImageDataOrHideDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

/**
 * Renders a section header: a title with up to two subtitles, an optional right image, pancake
 * and bottom button. Taps on the right image and the bottom button go to the listener.
 */
class SectionHeaderVR(
    private val listener: SectionHeaderViewHolder.SectionHeaderListener? = null,
) : BaseScaleRenderer<SectionHeaderVR.Data, SectionHeaderViewHolder>(Data::class.java) {

    /**
     * A section header in a list; identityTag tells apart headers that carry equal data.
     */
    data class Data(
        val sectionHeaderData: SectionHeaderData,
        val identityTag: Int? = null,
    ) : UniversalRvData

    override fun createViewHolder(parent: ViewGroup): SectionHeaderViewHolder = SectionHeaderViewHolder(parent, listener)

    override fun bindView(
        item: Data,
        c1: SectionHeaderViewHolder?,
    ) {
        super.bindView(item, c1)
        val holder = c1 ?: return
        val header = item.sectionHeaderData
        holder.data = item
        holder.titleView.setZTextDataDefault(ZTextData.create(TITLE_TEXT_TYPE, header.title))
        holder.subtitleView.setZTextDataDefault(ZTextData.create(SUBTITLE_TEXT_TYPE, header.subtitle))
        holder.subtitle2View.setZTextDataDefault(ZTextData.create(SUBTITLE_TEXT_TYPE, header.subtitle2))
        holder.rightImage.setImageDataOrHideDefault(header.rightImage)
        holder.pancakeView?.setData(ZPancakeData.fromViewData(header.pancakeViewData))
        holder.bottomButton?.apply {
            updateVisibility(header.bottomButton)
            setOnClickListener(if (visibility == View.VISIBLE) BottomButtonClickListener(holder, item) else null)
        }
    }

    companion object {
        private const val TITLE_TEXT_TYPE = 24
        private const val SUBTITLE_TEXT_TYPE = 13
    }
}
