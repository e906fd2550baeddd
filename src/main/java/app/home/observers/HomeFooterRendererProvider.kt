package app.home.observers

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.ui.rv.holder.ItemViewHolder
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.home.HomeListFragment
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter

/**
 * The home list's footer: once the last page is in, a blank row ends the list, tall enough in a
 * nutrition store for the last items to clear the cart button that floats over the list.
 */
class HomeFooterRendererProvider(private val fragment: HomeListFragment) : UniversalAdapter.FooterProvider {

    override fun isFooterEnabled(): Boolean = !fragment.viewModel.getHasMore()

    override fun createFooterViewHolder(context: Context): ItemViewHolder {
        val height = ResourceHelper.getDimensionPixelOffset(
            if (fragment.isNutritionStore) R.dimen.size_54 else R.dimen.sushi_spacing_extra
        )
        val view = View(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        }
        return FooterViewHolder(view)
    }

    class FooterViewHolder(view: View) : ItemViewHolder(view)
}
