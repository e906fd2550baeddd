package unnamed

import androidx.lifecycle.Observer
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Fragment
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * The auto-suggest page's two list sources, both shown in its one list: mode 0 is the
 * suggestions for the typed query (the search bar shows loading while they come), mode 1 the
 * blank state (recent searches and prefetched rows), shown only while the search bar is empty.
 * A failed load leaves the rows already shown.
 */
class DataProviderObserver(private val mode: Int, private val fragment: AutoSuggestionV14Fragment) :
    Observer<Resource<List<UniversalRvData>>> {

    override fun onChanged(value: Resource<List<UniversalRvData>>?) {
        if (value == null || fragment.view == null) return
        if (mode == 0) {
            fragment.search_edit_text.setLoading(value.status == Resource.Status.LOADING)
            if (value.status == Resource.Status.SUCCESS && fragment.search_edit_text.text.isNotEmpty()) {
                fragment.autoSuggestAdapter.replaceItems(value.data.orEmpty())
            }
        } else if (value.status == Resource.Status.SUCCESS && fragment.search_edit_text.text.isEmpty()) {
            fragment.autoSuggestAdapter.replaceItems(value.data.orEmpty())
        }
    }
}
