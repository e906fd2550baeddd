/*
 * Gives the type 4 pager its adapter, which creates one ViewPagerType4ItemView for each entry in
 * the given item list.
 */
package app.viewpager.type4

import android.content.Context
import app.ui.snippets.viewpager.base.BaseViewPagerAdapter
import com.zomato.ui.lib.organisms.snippets.viewpager.type4.ViewPagerSnippetType4ItemData

class ViewPagerType4Adapter(itemList: List<ViewPagerSnippetType4ItemData>) :
    BaseViewPagerAdapter<ViewPagerSnippetType4ItemData, ViewPagerType4ItemView>(itemList) {
    override fun createItemView(context: Context) = ViewPagerType4ItemView(context)
}
