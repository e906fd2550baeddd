/*
 * Base pager adapter that builds one view per page through the subclass's createItemView, binds it
 * with the item at that position and adds it to the pager container. The view itself is returned
 * as the page key, which isViewFromObject then matches.
 */
package app.ui.snippets.viewpager.base

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerItemData

abstract class BaseViewPagerAdapter<ITEMDATA: BaseViewPagerItemData, VIEWTYPE : BaseViewPagerItemView<ITEMDATA>>(
    var items: List<ITEMDATA>
) : PagerAdapter() {

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView = createItemView(container.context)
        itemView.setData(items.getOrNull(position))
        container.addView(itemView)
        return itemView
    }

    abstract fun createItemView(context: Context): VIEWTYPE

    override fun destroyItem(container: ViewGroup, position: Int, mObject: Any) {
        container.removeView(mObject as View)
    }

    /**
     * Returning POSITION_NONE makes the pager treat every page as gone after a data change, so all
     * pages are destroyed and built again.
     */
    override fun getItemPosition(mObject: Any): Int {
        return POSITION_NONE
    }

    override fun getCount(): Int {
        return items.size
    }

}
