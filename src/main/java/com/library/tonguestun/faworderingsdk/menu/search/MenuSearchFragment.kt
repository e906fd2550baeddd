/*
 * Shows a search screen for menu items: on inflation it focuses the search field, toggles the
 * keyboard, wires the toolbar back icon and binds SearchViewModel2 to the layout. Each query
 * emitted by the view model is passed to the SearchDataSource given in the constructor, and the
 * returned list is set on mResults. The mResults observer then either shows a no-results hint or
 * hides the hint and hands the items to the adapter. The two observers thus form one path from
 * query to visible list through the view model's LiveData, and both are tied to the view
 * lifecycle.
 */
package com.library.tonguestun.faworderingsdk.menu.search

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.menu.rv.menuitem.MenuItemData
import com.zomato.ui.android.mvvm.viewmodel.fragment.LazyStubFragment
import com.zomato.ui.android.utils.ViewUtils

import app.menu.MenuItemViewRenderer
import app.menu.search.SearchDataSource
import app.menu.search.SearchViewModel2
import app.orderrating.ui.MenuSearchBinding
import app.ui.base.ToolbarActivity
import app.utils.CollectionUtils
import app.utils.KeyboardHelper
import app.utils.ResourceHelper

class MenuSearchFragment(private val searchInteraction: SearchDataSource) : LazyStubFragment() {

    /**
     * Created on first access and scoped to this fragment through ViewModelProvider, so the same
     * instance serves the binding and both observers.
     */
    val viewModel: SearchViewModel2 by lazy { ViewModelProvider(this).get(SearchViewModel2::class.java) }

    override fun getLayoutResourceId(): Int {
        return R.layout.menu_search_fragment
    }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        val binding = getViewBinding<MenuSearchBinding>()
        binding?.setLifecycleOwner(viewLifecycleOwner)
        ToolbarActivity.applyDefaultColors(binding?.toolbar)

        ViewUtils.setTopMargin(binding?.contentView, ViewUtils.getStatusBarHeight(context))

        binding?.searchField?.requestTextFocus()
        KeyboardHelper.toggleKeyboard(activity)


        binding?.toolbar?.setOnLeftIconClickListener {
            activity?.onBackPressed()
        }

        binding?.setViewModel(viewModel)

        val adapter = MenuItemViewRenderer(viewModel)
        binding?.recyclerView?.setAdapter(adapter)

        // Show the empty-state hint when there are no results, otherwise hide it and show the items
        viewModel.mResults.observe(viewLifecycleOwner, object : Observer<Any?> {
            override fun onChanged(value: Any?) {
                val items = value as List<MenuItemData>?
                if (CollectionUtils.isNullOrEmpty(items)) {
                    viewModel.hintText.setValue(ResourceHelper.getString2(R.string.order_search_no_results_found))
                    viewModel.hintVisibility.setValue(View.VISIBLE)
                } else {
                    viewModel.hintVisibility.setValue(View.GONE)
                    items?.let { adapter.replaceItems(items) }
                }
            }
        })

        // Run the search for each submitted query and publish its results
        viewModel.query.observe(viewLifecycleOwner, object : Observer<Any?> {
            override fun onChanged(value: Any?) {
                val query = value as String?
                query?.let {
                    // A null query is ignored; the search runs synchronously and setting mResults
                    // triggers the results observer above.
                    viewModel.mResults.setValue(searchInteraction.searchItems(it))
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val defaultPosition = 0
    }
}
