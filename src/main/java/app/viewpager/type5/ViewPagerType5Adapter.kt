/*
 * Gives the type 5 pager its adapter, which creates one ViewPagerType5ItemView for each entry in
 * the given item list.
 */
package app.viewpager.type5

import android.content.Context
import app.ui.snippets.viewpager.base.BaseViewPagerAdapter
import com.zomato.ui.lib.organisms.snippets.viewpager.type5.ViewPagerSnippetType5ItemData

class ViewPagerType5Adapter(itemList: List<ViewPagerSnippetType5ItemData>) :
    BaseViewPagerAdapter<ViewPagerSnippetType5ItemData, ViewPagerType5ItemView>(itemList) {
    override fun createItemView(context: Context) = ViewPagerType5ItemView(context)
}
