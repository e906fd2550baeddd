/*
 * Supplies pages for the type 3 pager: the base adapter keeps the item list, and each
 * createItemView call here builds a fresh ViewPagerType3ItemView.
 */
package f.b.b.a.a.a.g0.viewpagertype3

import android.content.Context
import app.ui.snippets.viewpager.base.BaseViewPagerAdapter
import com.zomato.ui.lib.organisms.snippets.viewpager.type3.ViewPagerSnippetType3ItemData

class ViewPagerType3Adapter(
    items: List<ViewPagerSnippetType3ItemData>
) : BaseViewPagerAdapter<ViewPagerSnippetType3ItemData, ViewPagerType3ItemView>(items) {
    override fun createItemView(context: Context) = ViewPagerType3ItemView(context)
}
