/*
 * Shows a search bar bound to ReviewSearchViewModel and gives the chosen tags back to the hosting
 * activity. onCreateView seeds the view model from saved state or arguments (res_id, source,
 * key_selected_tags), runs an empty search, then binds the layout. onViewCreated sends each text
 * change to the view model's onQueryChanged. The view model reports back through SearchCallback,
 * which either copies a query into the search bar or, on clear, sets the activity result and
 * finishes. binding stays null until onCreateView binds it, so callbacks that arrive earlier have
 * no effect on the view.
 */
package com.application.zomato.review.display.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.model.iconText.ReviewSearchViewModel
import app.review.search.callback.SearchQueryListener
import androidx.databinding.DataBindingUtil
import app.ui.binding3.SearchBarBinding as ReviewSearchBinding
import com.application.zomato.R
import com.application.zomato.review.display.model.SearchableTag
import com.zomato.ui.android.mvvm.viewmodel.fragment.ViewModelFragment
import com.zomato.ui.lib.molecules.VSearchBar
import com.zomato.ui.lib.utils.rv.ViewModel

class ReviewSearchFragment : ViewModelFragment<ViewModel>() {

    private var binding: ReviewSearchBinding? = null
    override fun createViewModel(viewModelState: ViewModel.State?): ViewModel {
        // The callback is an inner class so that it can reach this fragment's binding and
        // activity.
        return ReviewSearchViewModel(SearchCallback())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.review_search_fragment, container, false)
        // Saved state is preferred over arguments when it holds the keys; the fragment saves none
        // itself, so a recreated fragment reads its arguments.
        val bundle: Bundle? = savedInstanceState?.takeIf { it.containsKey("res_id") } ?: arguments
        val searchViewModel = viewModel as ReviewSearchViewModel

        // searchCount takes res_id, or 0 when the key is absent, and searchManager.resId is set
        // from it before the search runs.
        searchViewModel.searchCount = bundle?.getInt("res_id") ?: 0
        searchViewModel.searchSource = bundle?.getString("source") ?: ""
        searchViewModel.searchManager.resId = searchViewModel.searchCount
        // An empty query is searched first; the selected tags are loaded after it and applied
        // through updateSelectedTags.
        searchViewModel.performSearch("")
        // A missing value or one of another type becomes an empty list, so selectedTags is never
        // null here.
        searchViewModel.selectedTags = bundle?.getSerializable("key_selected_tags") as? ArrayList<SearchableTag> ?: ArrayList()
        searchViewModel.updateSelectedTags()
        binding = DataBindingUtil.bind(view)
        binding?.setSearchModel(searchViewModel)
        return view
    }

    inner class SearchCallback : SearchQueryListener {
        override fun onQueryChanged(text: String?) {
            binding?.searchBar?.text = text.orEmpty()
            // This puts the cursor after the last character; null text places it at 0.
            binding?.searchBar?.setSelection(text?.length ?: 0)
        }

        override fun onSearchCleared() {
            val returnIntent = Intent()
            val selectedTags = (viewModel as ReviewSearchViewModel).selectedTags
            // This is the same key ReviewDisplayActivity reads in onActivityResult.
            returnIntent.putExtra("key_selected_tags", selectedTags)
            activity?.setResult(Activity.RESULT_OK, returnIntent)
            // When the host is ReviewsSearchActivity, its finish override sets the same result
            // again from this view model.
            activity?.finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreateView has already set binding by this point, so the search bar exists.
        binding?.searchBar?.setEditTextFocus(true)

        binding?.searchBar?.setOnTextChangeListener(
            object : VSearchBar.TextChangeListener {
                override fun onInputStarted() {}

                // A cleared field is sent as an empty query.
                override fun onTextCleared(clearedText: String) {
                    (viewModel as ReviewSearchViewModel?)?.onQueryChanged("")
                }

                override fun onSearchQuery(text: String) {
                    (viewModel as ReviewSearchViewModel?)?.onQueryChanged(text)
                }

                override fun onLeftIconClick() {}
                override fun onClearClicked() {}
            }
        )
    }

    companion object {}
}
