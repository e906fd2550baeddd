/*
 * Creates loader rows: each holder wraps a new LoaderView at the parent's full width with content
 * height, and only the view itself is passed to DelegatingViewHolder.
 */
package app.dine.loader

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.library.zomato.ordering.dine.commons.snippets.loaderVR.ZDineLoaderData

class LoaderAdapter : CardWidthRenderer<ZDineLoaderData>(ZDineLoaderData::class.java) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ZDineLoaderData> {
        val view = LoaderView(parent.context).apply {
            layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return DelegatingViewHolder(view)
    }
}
