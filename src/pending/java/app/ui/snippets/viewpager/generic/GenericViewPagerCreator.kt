package app.ui.snippets.viewpager.generic

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.organisms.snippets.viewpager.generic.ViewPagerGenericSnippetData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class GenericViewPagerCreator(
    val viewRenderers: MutableList<in BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>>
) : CardWidthRenderer<ViewPagerGenericSnippetData>(ViewPagerGenericSnippetData::class.java) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ViewPagerGenericSnippetData> {
        // Every pager created here shares the same renderer list.
        val view = GenericViewPager(parent.context, viewRenderers = viewRenderers)
        // The pager is passed twice, as the item view and as the delegate.
        return DelegatingViewHolder(view, view)
    }

}
