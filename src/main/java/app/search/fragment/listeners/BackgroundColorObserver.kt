/*
 * Applies a color update from LiveData to the search screen: the value is read as ColorData,
 * turned into a color int, stored on the fragment as its default background color, and painted
 * onto the root, app bar, sticky header and search bar.
 */
package app.search.fragment.listeners

import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.R
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.molecules.VSearchBar
import com.zomato.ui.lib.utils.getColorFromData
import app.utils.ResourceHelper
import androidx.lifecycle.Observer

class BackgroundColorObserver<T>(val fragment: SearchV14Fragment) : Observer<T?> {

    override fun onChanged(value: T?) {
        value.let {
            // Falls back to the white resource when the fragment has no context or the color data
            // resolves to null; the stored value is then read back for every view below.
            fragment.defaultBackgroundColor =
                    fragment.context?.getColorFromData(value as ColorData?)
                            ?: ResourceHelper.getColor(R.color.sushi_white)
            fragment.requireView().findViewById<CoordinatorLayout>(R.id.root)
                    .setBackgroundColor(fragment.defaultBackgroundColor)
            fragment.requireView().findViewById<AppBarLayout>(R.id.search_app_bar_layout)
                    .setBackgroundColor(fragment.defaultBackgroundColor)
            fragment.requireView().findViewById<StickyHeadContainer>(R.id.stickyHeaderContainer)
                    .setBackgroundColor(fragment.defaultBackgroundColor)
            fragment.requireView().findViewById<VSearchBar>(R.id.searchBar)
                    .setBackgroundColor(fragment.defaultBackgroundColor)
        }
    }
}
