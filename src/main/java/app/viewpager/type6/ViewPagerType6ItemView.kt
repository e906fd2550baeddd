/*
 * Shows one view pager page made of two child item views, filled from a single combined data
 * object that holds both items.
 */
package app.viewpager.type6

import android.content.Context
import android.util.AttributeSet
import app.ui.snippets.viewpager.base.BaseViewPagerItemView
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6CombinedItemData
import kotlinx.android.synthetic.main.item_viewpager_combined_type6.view.*

class ViewPagerType6ItemView : BaseViewPagerItemView<ViewPagerSnippetType6CombinedItemData> {

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr)

    init {
        // Inflating with this view as the root attaches the layout's children, including item1 and
        // item2, before setData can reach them.
        inflate(context, R.layout.item_viewpager_combined_type6, this)
    }

    override fun setData(data: ViewPagerSnippetType6CombinedItemData?) {
        // A null page keeps whatever the two child views showed before.
        data ?: return
        item1.setData(data.item1)
        item2.setData(data.item2)
    }
}
