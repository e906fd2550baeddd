/*
 * Shows or hides the home tab snippet based on the emitted tab data, then sets the list's top
 * padding. With data, the snippet is made visible, gets the view model as its listener and
 * receives the tabs. It also hands the progress-offset closure to postWhenAttached. With null
 * data, the snippet is removed from layout. The padding is recomputed every time, from the view
 * model's tab UI state rather than from whether the data was null.
 */
package app.home.observers

import android.view.View
import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.home.HomeListFragmentSetupProgressViewOffsetForSwipeUiClosure
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type3.TabSnippetType3
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type3.TabSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container
import com.zomato.ui.lib.utils.postWhenAttached
import app.utils.ResourceHelper

class TabSnippetObserver(private val fragment: HomeListFragment) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        val tabSnippetData: BaseTabSnippet? = data as BaseTabSnippet?

        if (tabSnippetData != null) {

            // Each lookup force-unwraps the view, so this observer needs the fragment's view to
            // exist and contain the snippet.
            fragment.requireView().findViewById<TabSnippetType3>(R.id.homeTabSnippet)!!.visibility =
                View.VISIBLE

            fragment.requireView().findViewById<TabSnippetType3>(R.id.homeTabSnippet)!!.listener =
                fragment.viewModel
            fragment.requireView().findViewById<TabSnippetType3>(R.id.homeTabSnippet)!!.setupTabs(
                tabSnippetData as? TabSnippetType3Data
            )

            fragment.requireView().findViewById<TabSnippetType3>(R.id.homeTabSnippet)!!.postWhenAttached(
                HomeListFragmentSetupProgressViewOffsetForSwipeUiClosure(
                    fragment,
                    false
                )
            )

        } else {
            fragment.requireView().findViewById<TabSnippetType3>(R.id.homeTabSnippet)!!.visibility =
                View.GONE
        }

        // For example, with extra spacing of 16 px and a tab height of 48 px, an active tab UI
        // gives a top padding of 64 px; otherwise it stays 16 px.
        var topPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)

        if(fragment.viewModel.isTabUiActive()) {
            topPadding += ResourceHelper.getDimensionPixelOffset(R.dimen.tab_snippet_type_3_height)
        }

        // Only the top padding changes; left, right and bottom keep their current values.
        fragment.requireView().findViewById<Container>(R.id.homeRecyclerView)!!.setPadding(
            fragment.requireView().findViewById<Container>(R.id.homeRecyclerView)!!.paddingLeft,
            topPadding,
            fragment.requireView().findViewById<Container>(R.id.homeRecyclerView)!!.paddingRight,
            fragment.requireView().findViewById<Container>(R.id.homeRecyclerView)!!.paddingBottom
        )
    }
}
