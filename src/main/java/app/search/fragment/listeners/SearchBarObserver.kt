/*
 * Configures the search bar from LiveData: the data is stored on the fragment, null hides the bar,
 * and otherwise the hint, the trailing filter icon and its click listener are set from the data.
 */
package app.search.fragment.listeners

import android.view.View
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.FilterActionData
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.searchv14.data.SearchBarData
import com.zomato.ui.lib.molecules.VSearchBar
import app.uikit.TrackingHelper
import f.j.b.f.h.a.um
import app.utils.ResourceHelper
import androidx.lifecycle.Observer

class SearchBarObserver<T>(val fragment: SearchV14Fragment) : Observer<T> {

    override fun onChanged(value: T) {
        // Stored before the null check, so the fragment also sees a cleared value.
        val data = value as SearchBarData?
        fragment.searchBarData = data
        if (data == null) {
            fragment.requireView().findViewById<VSearchBar>(R.id.searchBar).visibility = View.GONE
        } else {
            fragment.requireView().findViewById<VSearchBar>(R.id.searchBar).visibility = View.VISIBLE
            // A null placeholder falls back to the default order-search hint.
            fragment.requireView().findViewById<VSearchBar>(R.id.searchBar)
                .setHint(data.placeHolder ?: ResourceHelper.getString(R.string.tabbed_order_search_hint))
            um.Z3(TrackingHelper.instance, data.trailingIconData, null, null, null, 14, null)
            fragment.requireView().findViewById<VSearchBar>(R.id.searchBar)
                .setRightFilter(data.trailingIconData)
            // The listener gets the trailing icon's action data only when it is FilterActionData;
            // any other or missing action passes null.
            fragment.requireView().findViewById<VSearchBar>(R.id.searchBar)
                .setRightFilterClickListener(
                    SearchFilterClickListener(
                        fragment,
                        data,
                        data.trailingIconData?.clickAction?.actionData as?
                                FilterActionData
                    )
                )

        }
    }
}
