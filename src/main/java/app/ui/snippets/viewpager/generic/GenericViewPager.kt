/*
 * Pager snippet whose pages are drawn by a list of renderers supplied by the caller. It extends
 * ZBaseViewPager and only supplies the adapter. That step hands the renderer list and the page
 * items to GenericViewPagerAdapter, which picks a renderer for each item.
 */
package app.ui.snippets.viewpager.generic

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import app.ui.snippets.viewpager.base.BaseViewPagerAdapter
import com.zomato.ui.lib.organisms.snippets.viewpager.base.ZBaseViewPager
import com.zomato.ui.lib.organisms.snippets.viewpager.generic.ViewPagerGenericSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.generic.ViewPagerGenericSnippetItemData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class GenericViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val viewRenderers: MutableList<in BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>>
) : ZBaseViewPager<ViewPagerGenericSnippetItemData, ViewPagerGenericSnippetData, GenericViewPagerItemView, BaseViewPagerAdapter<ViewPagerGenericSnippetItemData, GenericViewPagerItemView>>(context, attrs, defStyleAttr) {

    /**
     * Each call builds a new adapter from the given items; its constructor throws if two renderers
     * report the same type.
     */
    override fun createAdapter(data: List<ViewPagerGenericSnippetItemData>): BaseViewPagerAdapter<ViewPagerGenericSnippetItemData, GenericViewPagerItemView> {
        return GenericViewPagerAdapter(viewRenderers, data)
    }

    override fun onDismissClick2(view: View) {

    }
}
