/*
 * Turns page actions, action errors and load results into one PlanPageModel and publishes it
 * through LiveData. Each entry point builds the next model and hands it to updateState, which
 * stores it as currentState and posts it. Most branches copy currentState, so call order matters:
 * a Refresh appends to whatever list the previous state held. Loading is the only branch that
 * starts from a fresh model. The curator maps page data to header data and list items.
 */
package com.application.zomato.pro.planPage.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.pro.membership.overlay.ProNitroOverlays
import app.pro.planpage.ui.PlanPageAction
import app.pro.planpage.ui.PlanPageActionHandler
import app.pro.planpage.ui.PlanPageMapper
import app.pro.planpage.ui.ProPlanPageModel as PlanPageModel
import app.pro.planpage.ui.PlanPageState
import com.application.zomato.pro.planPage.domain.ProPlanPageActionError
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class ProPlanPageRepositoryImpl(private val curator: PlanPageMapper) : PlanPageActionHandler {

    /**
     * Mutable backing store; outside code sees it only as the read-only pageModel.
     */
    private val pageData = MutableLiveData<PlanPageModel>()

    // Keeping current state so that updates, such as appended paginated items, build on it
    private var currentState: PlanPageModel = PlanPageModel()

    override val pageModel: LiveData<PlanPageModel>
        get() = pageData

    override fun onActionError(error: ProPlanPageActionError) {
        updateState {
            when (error) {
                is ProPlanPageActionError.LoadPageError -> {
                    // Swaps the overlay for a retry overlay whose action calls error.retryHandler.
                    // Clearing rvItems means a later Refresh starts its list from empty.
                    currentState.copy(
                        overlayData = ProNitroOverlays.retryOverlay {
                            error.retryHandler()
                        },
                        rvItems = null
                    ).apply {
                        isLoading = true
                        isError = true
                    }
                }
                ProPlanPageActionError.DefaultError -> {
                    // Keeps the current items and only marks load-more as ERROR.
                    currentState.copy(
                        loadMoreState = UniversalAdapter.LoadMoreRequestState.ERROR
                    ).apply {
                        isEmpty = true
                    }
                }
            }
        }
    }

    override fun handleAction(request: PlanPageAction) {
        updateState {
            when (request) {
                PlanPageAction.Loading -> {
                    // Builds a new model instead of copying, so items, header and load-more state
                    // from any earlier load go back to their defaults.
                    PlanPageModel(
                        overlayData = ProNitroOverlays.loadingOverlay()
                    ).apply {
                        isLoading = true
                        isError = true
                    }
                }
                PlanPageAction.Empty -> {
                    currentState.copy(
                        loadMoreState = UniversalAdapter.LoadMoreRequestState.STARTED
                    ).apply {
                        isEmpty = true
                    }
                }
            }
        }
    }

    override fun renderState(result: PlanPageState) {
        updateState {
            when (result) {
                is PlanPageState.Success -> {
                    // Replaces the header and the whole item list with the mapped result. The
                    // empty overlay hides any loading or retry overlay.
                    currentState.copy(
                        overlayData = ProNitroOverlays.emptyOverlay(),
                        headerData = curator.toHeaderData(result.pageData.headerData),
                        rvItems = curator.toRvItems(result.pageData),
                        assistedBuyingData = result.pageData.assistedBuyingData
                    ).apply {
                        isLoading = true
                        isError = true
                        isRefreshing = true
                        isLoadingMore = true
                    }
                }
                is PlanPageState.Refresh -> {
                    // Appends rather than replaces. For example, 10 existing items plus 5 mapped
                    // items gives rvItems of 15, while loadMoreRvItems holds only the 5 new ones.
                    val newItems = curator.toRvItems(result.pageData)
                    // A null list falls back to an empty one. Copying it keeps the previous
                    // state's list unchanged.
                    val updatedList = currentState.rvItems?.toMutableList() ?: mutableListOf<UniversalRvData>()
                    updatedList.addAll(newItems)
                    currentState.copy(
                        rvItems = updatedList,
                        loadMoreState = UniversalAdapter.LoadMoreRequestState.FINISHED,
                        loadMoreRvItems = newItems
                    ).apply {
                        isEmpty = true
                    }
                }
            }
        }
    }

    /**
     * currentState is set at once, so the next call builds on it even before observers see it.
     * postValue delivers later on the main thread, and if several posts land before then, only the
     * last one is delivered.
     */
    private fun updateState(block: () -> PlanPageModel) {
        val newState = block.invoke()
        currentState = newState
        pageData.postValue(currentState)
    }
}
