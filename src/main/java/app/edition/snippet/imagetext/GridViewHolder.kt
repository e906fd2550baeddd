/*
 * Row that shows a nested grid. A UniversalAdapter over the given renderers feeds a RecyclerView
 * whose span-config grid layout manager uses spanCount spans, one by default.
 */
package app.edition.snippet.imagetext

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.edition.R
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.rv.holders.BaseScaleRenderer

class GridViewHolder(val view: View,
                     list: List<BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
                     spanCount: Int = 1) : RecyclerView.ViewHolder(view) {

    val recyclerView : RecyclerView = view.findViewById(R.id.rv_grid)
    val adapter = UniversalAdapter(list)

    init {
        // The lookup gives the layout manager the adapter's item at each position. adapter is
        // initialised above, before this init block runs, so it is ready here.
        recyclerView.layoutManager = SpanLayoutConfigGridLayoutManager(view.context, 0, spanCount, object : SpanLayoutConfigGridLayoutManager.ItemLookup {
            override fun getItem(position: Int): Any? {
                return adapter.getItem(position)
            }
        })

        recyclerView.adapter = adapter
    }
}
