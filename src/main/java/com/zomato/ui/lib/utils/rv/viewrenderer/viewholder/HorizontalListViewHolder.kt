/*
 * Hosts a horizontal RecyclerView and can save and restore its scroll position. The init block
 * builds the layout manager and adds a base spacing decoration. onSecondaryAction captures the
 * layout manager's state, and a later onPrimaryAction restores it. Both calls do nothing until a
 * caller sets hasSavedState to true, because nothing in this class sets it.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.animation.ConfigurableSpacingDecoration
import app.ui.rv.snippets.SnippetActionCallbacks
import app.rv.holders.BaseScaleRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.utils.rv.SushiRecyclerView
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class HorizontalListViewHolder(view: View,
                               list: List<*>) : RecyclerView.ViewHolder(view), SnippetActionCallbacks {
    val adapter = UniversalAdapter(list)
    /**
     * Holds the state written by onSecondaryAction. It stays null until onSecondaryAction runs
     * while hasSavedState is true.
     */
    var savedLayoutState: Parcelable? = null
    var hasSavedState: Boolean = false
    val spacingDecoration: ConfigurableSpacingDecoration
    /**
     * Assigned once in init. createLayoutManager builds a new instance on every call and does not
     * update this field.
     */
    lateinit var layoutManager: RecyclerView.LayoutManager

    init {
        val spacingConfigurationProvider = BaseSpacingConfigurationProvider(
            {
                itemView.findViewById<SushiRecyclerView>(R.id.recyclerView).resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
            }
        )
        spacingDecoration = ConfigurableSpacingDecoration(spacingConfigurationProvider)
        itemView.findViewById<SushiRecyclerView>(R.id.recyclerView).let {
            layoutManager = createLayoutManager()
            it.layoutManager = layoutManager
            it.addItemDecoration(spacingDecoration)
        }
    }

    fun createLayoutManager(): SpanLayoutConfigGridLayoutManager {
        val layoutManager = SpanLayoutConfigGridLayoutManager(
            context = itemView.context,
            orientation = 0,
            itemLookup = object : SpanLayoutConfigGridLayoutManager.ItemLookup {
                override fun getItem(position: Int): Any? {
                    return adapter.getItem(position)
                }
            }
        )
        layoutManager.recycleChildrenOnDetach = true
        return layoutManager
    }

    override fun onPrimaryAction() {
        // Restoring is skipped until saving has been enabled through hasSavedState.
        if (!hasSavedState) {
            return
        }
        itemView.findViewById<SushiRecyclerView>(R.id.recyclerView)?.let {
            val layoutManager = it.layoutManager
            layoutManager?.onRestoreInstanceState(savedLayoutState)
        }
    }

    override fun onSecondaryAction() {
        if (!hasSavedState) {
            return
        }
        savedLayoutState = itemView.findViewById<SushiRecyclerView>(R.id.recyclerView)?.let {
            it.layoutManager?.onSaveInstanceState()
        }
    }
}
