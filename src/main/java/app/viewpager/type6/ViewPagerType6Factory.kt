/*
 * Supplies view pager pages for paired type6 items by handing the base adapter a
 * ViewPagerType6ItemView for each page it creates.
 */
package app.viewpager.type6

import android.content.Context
import app.ui.snippets.viewpager.base.BaseViewPagerAdapter
import app.ui.snippets.viewpager.base.BaseViewPagerItemView
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6CombinedItemData

class ViewPagerType6Factory constructor(
    items: List<ViewPagerSnippetType6CombinedItemData>
) : BaseViewPagerAdapter<
        ViewPagerSnippetType6CombinedItemData,
        ViewPagerType6ItemView
        >(items) {
    override fun createItemView(context: Context): ViewPagerType6ItemView {
        return ViewPagerType6ItemView(context)
    }
}
