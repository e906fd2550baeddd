package app.ordering.lib.core.location.search.screen

import android.view.View
import com.library.zomato.ordering.location.search.ui.LocationSearchFragment

/** Tapping the search bar puts the focus (and the keyboard) in it. */
class SearchBarClickListener(private val fragment: LocationSearchFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (fragment.isAdded) fragment.binding.searchBar.setEditTextFocus(true)
    }
}
