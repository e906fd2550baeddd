/*
 * Supplies the view holder for filter pills, where each PillData wraps one filter interface.
 */
package com.library.zomato.ordering.searchv14.renderers

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.viewholders.PillView
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import app.rv.holders.SimpleRenderer
import app.rv.holders.WindowCallbackViewHolder
import app.rv.holders.WindowAwareViewHolder

class PillRenderer(val pillListener: PillView.PillListener? = null) : SimpleRenderer<PillRenderer.PillData>(PillRenderer.PillData::class.java) {

    data class PillData(val data: FilterObject.FilterInterface): UniversalRvData

    override fun createViewHolder(parent: ViewGroup): WindowAwareViewHolder<PillData> {
        val view = PillView(parent.context, pillListener=pillListener)
        // A single PillView with the optional pillListener is passed for all three holder
        // arguments.
        return WindowCallbackViewHolder(view, view, view)
    }

}
