/*
 * When the search bar's filter pill is clicked, passes the bar's trailing icon data to um.X3 with
 * TrackingHelper. It then hands the filter's modal key to the search view model.
 */
package app.search.fragment.listeners

import android.view.View
import app.uikit.TrackingHelper
import com.library.zomato.ordering.data.FilterActionData
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.searchv14.data.SearchBarData
import f.j.b.f.h.a.um

class SearchFilterClickListener(
    private val fragment: SearchV14Fragment,
    private val searchBarData: SearchBarData,
    private val filterActionData: FilterActionData?
) : View.OnClickListener {
    override fun onClick(view: View) {
        um.X3(TrackingHelper, searchBarData.trailingIconData, null, null, null, 14, null)
        // A null filterActionData or button state passes a null key.
        fragment.searchViewModel.onFilterPillClicked(filterActionData?.filterButtonState?.modalKey)
    }
}
