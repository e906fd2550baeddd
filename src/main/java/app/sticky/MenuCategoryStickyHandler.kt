/*
 * Shows the current menu category in a sticky header: a category view holder wraps the supplied
 * binding and rebinds on each MenuCategoryData. Without a prior setStickyView, handleData still
 * returns true but binds nothing.
 */
package app.sticky

import app.menucategory.CategoryListener
import app.menucategory.MenuCategoryViewHolder
import app.orderrating.ui.AbstractCartItemBinding
import app.stickyheader.StickyHeaderBase
import app.stickyheader.TypedStickyHeaderDecoration
import com.library.tonguestun.faworderingsdk.viewrender.menucategory.MenuCategoryData
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class MenuCategoryStickyHandler : StickyHandler<AbstractCartItemBinding, CategoryListener> {

    private var presenter: MenuCategoryViewHolder? = null

    override fun setStickyView(stickyView: AbstractCartItemBinding, listener: CategoryListener) {
        presenter = MenuCategoryViewHolder(stickyView, listener, true)
    }

    override fun createStickyHolder(container: StickyHeadContainer): StickyHeaderBase {
        // The decoration is keyed by the MenuCategoryData class, the same type handleData accepts.
        return TypedStickyHeaderDecoration(container, listOf(MenuCategoryData::class.java), false)
    }

    override fun handleData(data: UniversalRvData): Boolean {
        if (data is MenuCategoryData) {
            presenter?.bindCategory(data, true)
            return true
        }
        // Any other data type is declined with false.
        return false
    }
}
