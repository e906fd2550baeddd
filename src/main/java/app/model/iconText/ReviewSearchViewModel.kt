package app.model.iconText

import app.review.search.callback.SearchQueryListener
import app.review.search.presenter.SearchTagsPresenter
import app.review.search.presenter.SearchTagsResponseCallback
import com.application.zomato.review.display.model.SearchableTag
import com.zomato.ui.lib.utils.rv.ViewModel

/**
 * Review tag search: each query asks res_tags for the restaurant's matching tags (an older request
 * still in flight is cancelled), and the tags already selected are kept out of the results.
 * Picking a tag adds it to the selection and hands the screen back through the listener.
 */
class ReviewSearchViewModel(private val queryListener: SearchQueryListener) : ViewModel(),
    SearchTagsPresenter.SearchTagsListener {

    val searchManager = SearchTagsPresenter().also { it.listener = this }
    var searchCount: Int = 0
    var searchSource: String = ""
    var selectedTags: ArrayList<SearchableTag> = ArrayList()
    var query: String = ""
        private set
    var searchResults: List<SearchableTag> = emptyList()
        private set
    var hasError: Boolean = false
        private set

    /** What the tag search block shows (SearchTagsBinding): a request in flight, the result chips and the chosen ones. */
    @JvmField
    var isLoading: Boolean = false

    @JvmField
    var hasSelectedTags: Boolean = false

    /** The result chips' area is shown once results are in. */
    @JvmField
    var showPlaceholder: Boolean = false

    @JvmField
    var tagItems: List<SearchTagViewModel> = emptyList()

    @JvmField
    var selectedItems: List<SearchTagViewModel> = emptyList()

    fun performSearch(query: String) {
        this.query = query
        searchManager.cancelRequest()
        isLoading = true
        notifyChange()
        val params = if (searchSource.isEmpty()) null else mapOf("source" to searchSource)
        searchManager.request = searchManager.api.fetchSearchTags(searchManager.resId, query, params).also {
            it.enqueue(SearchTagsResponseCallback(searchManager))
        }
    }

    fun onQueryChanged(text: String) {
        if (text != query) {
            performSearch(text)
        }
    }

    /** Drops the selected tags from the results shown. */
    fun updateSelectedTags() {
        searchResults = searchManager.searchTags.filterNotNull().filter { it !in selectedTags }
        tagItems = searchResults.map { chip(it, false) }
        selectedItems = selectedTags.map { chip(it, true) }
        hasSelectedTags = selectedTags.isNotEmpty()
        showPlaceholder = searchResults.isNotEmpty()
        notifyChange()
    }

    /** A chip for the tag: a tap selects it, a tap on a chosen chip's icon deselects it. */
    private fun chip(tag: SearchableTag, chosen: Boolean): SearchTagViewModel {
        val chip = SearchTagViewModel(tag.text, object : SearchTagViewModel.Callback {
            override fun onSelected(tag1: SearchTagViewModel) {
                onTagSelected(tag)
            }

            override fun onDeselected(tag1: SearchTagViewModel) {
                onTagDeselected(tag)
            }
        })
        chip.highlighted = chosen
        return chip
    }

    fun onTagDeselected(tag: SearchableTag) {
        selectedTags.remove(tag)
        updateSelectedTags()
    }

    fun onTagSelected(tag: SearchableTag) {
        if (tag !in selectedTags) {
            selectedTags.add(tag)
        }
        updateSelectedTags()
        queryListener.onSearchCleared()
    }

    override fun onTagsLoaded(tags: MutableList<SearchableTag?>?) {
        isLoading = false
        hasError = false
        updateSelectedTags()
    }

    override fun onError() {
        isLoading = false
        hasError = true
        searchResults = emptyList()
        tagItems = emptyList()
        showPlaceholder = false
        notifyChange()
    }

    override fun onDestroy() {
        searchManager.cancelRequest()
        super.onDestroy()
    }
}
