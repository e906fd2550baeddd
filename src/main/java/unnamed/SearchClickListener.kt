package unnamed

import android.view.View
import com.library.zomato.ordering.searchv14.SearchV14Fragment

/**
 * The search results page's two ways back into typing a search: mode 0 is the (disabled) search
 * bar, mode 1 the search icon of the location header shown when the bar is hidden. Both open
 * the auto-suggest page with the bar's action.
 */
class SearchClickListener(private val mode: Int, private val fragment: SearchV14Fragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.openAutoSuggestion(fragment.searchBarData?.actionItemData, null)
    }
}
