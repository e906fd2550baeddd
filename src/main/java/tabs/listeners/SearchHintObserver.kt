/*
 * Updates the search bar hint whenever the observed search header data changes.
 */
package tabs.listeners

import app.utils.ResourceHelper
import app.home.data2.SearchSnippetHeaderData
import com.application.zomato.tabbed.fragment.TabsFragment
import androidx.lifecycle.Observer
import com.application.zomato.R

class SearchHintObserver(private val tabsFragment: TabsFragment) : Observer<SearchSnippetHeaderData?> {

    override fun onChanged(t: SearchSnippetHeaderData?) {
        // The fragment's placeholder wins, then the observed data's placeholder, then the string
        // resource. Blank strings count as absent, so a whitespace-only placeholder falls through
        // to the next source.
        val placeHolder = tabsFragment.searchBarData?.placeHolder?.let { if(it.isBlank()) null else it } ?:
        t?.searchBarData?.placeholder?.let { if(it.isBlank()) null else it} ?: ResourceHelper.getString(R.string.tabbed_order_search_hint)

        tabsFragment.searchBar?.setHint(placeHolder)
    }

}
