/*
 * Observes menu filter search data. The filter bar and its separator are shown only when data is
 * present and the init model's isOrpEnabled is true. Otherwise both are set to GONE. Each shown
 * update builds a new MenuFilterSearchViewHolder over the binding's view, stores it in
 * menuCartHelper, then binds the data.
 */
package app.menucart.listeners

import android.view.View
import androidx.lifecycle.Observer
import com.library.zomato.ordering.menucart.rv.data.MenuFilterSearchData
import com.library.zomato.ordering.menucart.views.MenuFragment
import app.menu.herorail.MenuFilterSearchViewHolder

class SearchFilterObserver(private val fragment: MenuFragment) : Observer<Any> {
    override fun onChanged(filterData: Any?) {
        // A non-null value of another type makes this cast throw.
        val data : MenuFilterSearchData? = filterData as MenuFilterSearchData?
        if (data!=null && fragment.menuViewModel?.cartStateProvider?.initModel?.isOrpEnabled == true) {
            fragment.menuCartHelper = MenuFilterSearchViewHolder(fragment.binding.searchFilterView, fragment.menuViewModel)
            fragment.menuCartHelper?.bindData(data)
            fragment.binding.searchFilterView.visibility = View.VISIBLE
            fragment.binding.filterSeparator.visibility = View.VISIBLE
        } else {
            fragment.binding.searchFilterView.visibility = View.GONE
            fragment.binding.filterSeparator.visibility = View.GONE
        }
    }
}
