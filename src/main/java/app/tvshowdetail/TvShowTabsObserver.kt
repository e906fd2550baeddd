/*
 * Builds the tabbed bottom sheet of the detail screen from a list of tab titles. It shows the tab
 * strip only for more than one tab and links it to the view pager. It then builds one list of rows
 * per tab from the repository's current page data and installs a pager adapter over those rows. It
 * reads that data directly from the live data, so it relies on a successful load already being
 * held there.
 */
package app.tvshowdetail

import android.view.View
import androidx.lifecycle.Observer
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.zomato.commons.network.Resource
import com.zomato.ui.android.zViewPager.NoSwipeViewPager
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.navigation.ZTabsLayout
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class TvShowTabsObserver(private val activity: TvShowDetailActivity) :
    Observer<List<String>> {
    /**
     * A null list leaves the views untouched.
     */
    override fun onChanged(tabs: List<String>?) {
        tabs?.let {
            // Zero or one tab hides the tab strip, adds bottom padding to the last subtitle and
            // shows the separator. For example, a single "Episodes" tab leaves no tab strip.
            if (tabs.size <= 1) {
                activity.findViewById<ZTabsLayout>(R.id.tabLayout).visibility = View.GONE
                activity.findViewById<ZTextView>(R.id.bottomSheetSubtitle3).setPadding(
                    0,
                    0,
                    0,
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                )
                activity.findViewById<View>(R.id.separator).visibility = View.VISIBLE
            } else {
                activity.findViewById<ZTabsLayout>(R.id.tabLayout).visibility = View.VISIBLE
            }
            // Links the tab strip to the pager, so tab selection and pager pages stay in step.
            activity.findViewById<ZTabsLayout>(R.id.tabLayout).setupWithViewPager(
                activity.findViewById(R.id.viewpager)
            )
            // One list of rows per tab, built from the loaded bottom sheet data
            val items = ArrayList<List<UniversalRvData>>()
            // Only the index is used, so the list of rows built for each title lines up index for
            // index with the tabs given to the adapter.
            tabs.forEachIndexed { index, _ ->
                items.add(
                    activity.viewModel?.let { viewModel ->
                        val data = ArrayList<UniversalRvData>()
                        // Without a view model the tab gets an empty list. Without a successful
                        // load, or without bottom sheet tab data at this index, the rows stay
                        // empty.
                        viewModel.repository.liveData.value
                            .takeIf { it.status == Resource.Status.SUCCESS }
                            ?.data?.bottomSheetData?.tabs?.getOrNull(index)?.let {
                                // The elvis operator binds tighter than the comparison, so null
                                // seasons count as zero and the tab's own snippets are used.
                                if (it.seasons?.size ?: 0 > 0) {
                                    // The header row shows the active season's title, with index 0
                                    // when none is set. An index beyond the list gives a null
                                    // title.
                                    data.add(
                                        ZTextViewItemRendererData(
                                            ZTextViewItemData(
                                                ZTextData.create(
                                                    25,
                                                    it.seasons?.getOrNull(it.activeSeasonIndex ?: 0)?.title
                                                ),
                                                layoutConfigData = LayoutConfigData(
                                                    paddingStart = R.dimen.sushi_spacing_page_side
                                                )
                                            )
                                        )
                                    )
                                    // Only the active season's snippets are curated into rows, so
                                    // the other seasons add no rows here.
                                    data.addAll(
                                        SearchResultCurator.curate(
                                            it.seasons?.getOrNull(it.activeSeasonIndex ?: 0)?.snippets
                                        )
                                    )
                                } else
                                    data.addAll(SearchResultCurator.curate(it.snippets))

                            }
                        data
                    } ?: emptyList()

                )
            }
            // The adapter receives the tab titles and row lists in matching order, together with
            // the view model and the activity's fragment manager.
            activity.findViewById<NoSwipeViewPager>(R.id.viewpager)
                .adapter = TvShowDetailPagerAdapter(
                tabs,
                items,
                activity.viewModel,
                activity.supportFragmentManager
            )
        }
    }
}
