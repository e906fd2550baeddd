/*
 * Turns a stream of `Resource` updates into changes on a home list fragment, which holds all the
 * state involved: adapter, overlays, view model and refresh control. Each status goes to its own
 * handler. Each handler then branches on the ordinal of the view model's `requestType` to decide
 * whether items are replaced, appended or cleared and which overlay changes. On success it also
 * hands over performance traces, may report an error-only list to the parent, schedules a one-time
 * story snippet runnable and may launch a drafts count coroutine. Across calls, the observer keeps
 * only the fragment reference and two preference keys.
 */
package app.home.observers

import android.os.Handler
import android.view.View
import androidx.lifecycle.Observer
import app.concurrent.CoroutineDispatchers as AppCoroutineScopes
import app.utils.BasePreferencesManager as PreferencesManager
import app.perf.TraceManager as PerfTracer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.home.HomeListFragment.HomeParentCallbacks
import com.library.zomato.ordering.home.HomeListFragmentHandleSuccessStateClosure
import com.library.zomato.ordering.home.HomeListFragmentTrackDraftsCountClosure
import com.library.zomato.ordering.home.animation.ZExpandCollapseLayout
import com.library.zomato.ordering.searchv14.viewholders.HorizontalPillView
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type3.TabSnippetType3
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container
import com.zomato.ui.lib.utils.executeAfterRvAnimations
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.ErrorType1Renderer
import kotlinx.coroutines.launch

class HomeListObserver<T>(
    private val fragment: HomeListFragment
) : Observer<Resource<T>> {

    /**
     * A null resource, or a status other than the three handled, falls into the empty branch and
     * changes nothing.
     */
    override fun onChanged(it: Resource<T>?) {
        when (it?.status) {
            Resource.Status.SUCCESS -> {

                // The cast is unchecked, so only the list type is checked here and elements are
                // not; null data throws `NullPointerException` at `!!`.
                @Suppress("UNCHECKED_CAST")
                handleSuccessState(it.data!! as List<UniversalRvData>)
            }
            Resource.Status.LOADING -> {
                handleLoadingState()
            }
            Resource.Status.ERROR -> {
                handleErrorState(it.message)
            }
            else -> {
            }
        }
    }

    private fun handleSuccessState(list: List<UniversalRvData>) {
        // Ends the parsed-stage trace in both tracers and opens the rendered-stage trace, so the
        // rendered timing starts before the items reach the adapter.
        PerfTracer.stopTrace("O2_HOME_PARSED")
        JumboPerfTrace.endPageTrace("O2_HOME_PARSED", JumboPerfTrace.PageName.HOME, JumboPerfTrace.BusinessType.O2)
        PerfTracer.startTrace("O2_HOME_RENDERED")
        JumboPerfTrace.startTrace("O2_HOME_RENDERED")
        // With no fragment view the container is null and the after-animations closure is skipped.
        val container = fragment.view?.findViewById<Container>(R.id.homeRecyclerView)
        if (container != null) {
            container.executeAfterRvAnimations(HomeListFragmentHandleSuccessStateClosure)
        }
        // Both overlays are reset to type 0 on every success, whatever the request type.
        fragment.homeNitroOverlay.setOverlayType(0)
        fragment.childNitroOverlay?.setOverlayType(0)
        // Any pending load-more footer is marked finished even when the list is about to be
        // replaced.
        fragment.adapter.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)
        // Ordinal 2 appends through `insertItems`. Ordinals 1, 3, 4, 0 and 6 replace the list, and
        // only ordinal 1 also stops refreshing. Any other ordinal, such as 5, leaves the adapter
        // as it is, but `afterDataSet` and `updateListState` still run.
        when (fragment.viewModel.requestType.ordinal) {
            1 -> {
                fragment.stopRefreshing()
                fragment.adapter.setItems(list)
            }
            2 -> {
                fragment.adapter.insertItems(list)
            }
            3 -> {
                fragment.adapter.setItems(list)
            }
            4 -> {
                fragment.adapter.setItems(list)
            }
            0, 6 -> {
                // The parent gets `onHomeLoaded` first, even when the list turns out to hold only
                // an error item.
                fragment.getFromParent(HomeParentCallbacks::class.java)?.onHomeLoaded()
                // A near-empty list may only hold an error item; pass its title up
                if (list.size <= 2) {
                    val errorItem = list.firstOrNull { item -> item is ErrorType1Renderer.ErrorType1RVData }
                    if (errorItem != null) {
                        fragment.getFromParent(HomeParentCallbacks::class.java)?.onHomeError(
                            (errorItem as? ErrorType1Renderer.ErrorType1RVData)?.errorData?.titleData?.text
                        )
                    }
                }
                fragment.adapter.setItems(list)
            }
        }
        fragment.afterDataSet()
        fragment.updateListState(true)

        // Searches the adapter's items after the update, not the incoming list, so after an
        // append, rows loaded earlier count too. Only the first matching row is used.
        val storySnippets = fragment.adapter.items.filter { item ->
            item is HorizontalRvData && item.horizontalListItems?.getOrNull(0) is V2ImageTextSnippetDataType17
        }
        val storySnippet = storySnippets.firstOrNull()
        if (storySnippet != null) {
            (storySnippet as? HorizontalRvData)?.horizontalListItems?.let { items ->
                val snippetData = items[0] as? V2ImageTextSnippetDataType17
                // A null loading state is treated the same as `UNCLICKED`.
                val loadingState = snippetData?.loadingState
                // The flag defaults to true when the key is absent, so the first success with an
                // unclicked story row qualifies.
                if (PreferencesManager.getBoolean("is_story_session_new", true) && snippetData != null &&
                    (loadingState == ProgressiveImageView.Status.UNCLICKED || loadingState == null)
                ) {
                    // The flag is cleared before posting, so later successes skip this block while
                    // the stored value stays false.
                    PreferencesManager.putBoolean("is_story_session_new", false)
                    // `Handler()` binds to the calling thread's looper, and the runnable runs 500
                    // ms later, after the items above are set.
                    Handler().postDelayed(StorySnippetRunnable(snippetData, loadingState, fragment), 500L)
                }
            }
        }
        // A missing timestamp defaults to 0, so the difference is huge and the tracking coroutine
        // always launches in that case; otherwise at least 864000000 ms must have passed.
        if (System.currentTimeMillis() - PreferencesManager.getLong("drafts_count_track_timestamp", 0L) >= 864000000L) {
            AppCoroutineScopes.appScope.launch(block = HomeListFragmentTrackDraftsCountClosure())
        }
    }

    private fun handleLoadingState() {
        // Loading never touches the adapter for ordinal 1 beyond resetting the home overlay, and
        // unlisted ordinals do nothing.
        when (fragment.viewModel.requestType.ordinal) {
            1 -> {
                fragment.homeNitroOverlay.setOverlayType(0)
            }
            2 -> {
                fragment.stopRefreshing()
                // Ordinal 2 keeps the current items and only shows the load-more footer as
                // started.
                fragment.adapter.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.STARTED)
            }
            3 -> {
                fragment.stopRefreshing()
                // `requireView` throws `IllegalStateException` if the fragment has no view.
                fragment.requireView().findViewById<ZExpandCollapseLayout>(R.id.stickyHeaderExpandCollapseUi).collapse()
                fragment.adapter.updateLoadMoreState(
                    UniversalAdapter.LoadMoreRequestState.STARTED,
                    OverlayViewHolder.OverlayPayload.LoadingPayload()
                )
            }
            4 -> {
                fragment.stopRefreshing()
                // Ordinals 4 and 0/6 empty both the pill row and the main list. Ordinal 4 then
                // shows loading on the child overlay, and 0/6 on the home overlay after collapsing
                // the sticky header.
                fragment.requireView().findViewById<HorizontalPillView>(R.id.horizontalPillView).adapter.clear()
                fragment.adapter.clear()
                fragment.childNitroOverlay?.setOverlayType(3)
            }
            0, 6 -> {
                fragment.stopRefreshing()
                fragment.requireView().findViewById<HorizontalPillView>(R.id.horizontalPillView).adapter.clear()
                fragment.adapter.clear()
                fragment.requireView().findViewById<ZExpandCollapseLayout>(R.id.stickyHeaderExpandCollapseUi).collapse()
                fragment.homeNitroOverlay.setOverlayType(3)
            }

            else -> {
            }
        }
    }


    /**
     * The message may be null and is passed unchanged to `createSearchTextData`.
     */
    private fun handleErrorState(s: String?) {
        when (fragment.viewModel.requestType.ordinal) {
            1 -> {
                fragment.stopRefreshing()
                // With the tab UI active, the tab snippet is shown and the child overlay gets the
                // error. Because `apply` mutates and returns the same object, the home overlay's
                // data is changed too. If that data is null, `setItem` receives null.
                if (fragment.viewModel.isTabUiActive()) {
                    fragment.requireView().findViewById<TabSnippetType3>(R.id.homeTabSnippet).visibility = View.VISIBLE
                    fragment.childNitroOverlay?.setItem(fragment.homeNitroOverlay.data?.apply {
                        setOverlayType(1)
                        setNoContentViewData(fragment.createSearchTextData(s))
                    })
                } else {
                    fragment.homeNitroOverlay.setItem(fragment.homeNitroOverlay.data?.apply {
                        setOverlayType(1)
                        setNoContentViewData(fragment.createSearchTextData(s))
                    })
                }
            }
            // Ordinal 2 keeps the loaded items and reports the error only through the load-more
            // state, with the message kept for tracking.
            2 -> {
                fragment.adapter.updateLoadMoreState(
                    UniversalAdapter.LoadMoreRequestState.ERROR,
                    trackingErrorMessage = s
                )
            }

            3 -> {
                // Ordinal 3 carries the message inside an `ErrorPayload` instead.
                fragment.adapter.updateLoadMoreState(
                    UniversalAdapter.LoadMoreRequestState.ERROR,
                    OverlayViewHolder.OverlayPayload.ErrorPayload(s)
                )
            }

            // Ordinal 4 uses the child overlay while 0/6 use the home overlay; ordinal 5 and
            // unlisted ordinals get no error UI.
            4 -> {
                fragment.childNitroOverlay?.setItem(fragment.homeNitroOverlay.data?.apply {
                    setOverlayType(1)
                    setNoContentViewData(fragment.createSearchTextData(s))
                })
            }

            0, 6 -> {
                fragment.homeNitroOverlay.setItem(fragment.homeNitroOverlay.data?.apply {
                    setOverlayType(1)
                    setNoContentViewData(fragment.createSearchTextData(s))
                })
            }
        }
    }

}
