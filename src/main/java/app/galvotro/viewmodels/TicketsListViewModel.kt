/*
 * Turns the repository's ticket list and load state into two LiveData streams, one of recycler
 * rows and one of footer settings. Both are mappings of repository LiveData, so they compute only
 * while observed. The footer mapping reads the repository's current ticket value, so its empty
 * state depends on the tickets held when the load state changes.
 */
package app.galvotro.viewmodels

import androidx.lifecycle.Transformations as LiveDataTransformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.utils.CollectionUtils
import app.utils.ResourceAccessor
import app.galvotro.cart.FooterState
import app.galvotro.cart.TicketsContract
import com.application.zomato.galvotro.R
import com.zomato.commons.network.LoadState
import com.zomato.ui.android.recyclerViews.universalRV.models.TicketItemRvData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import f.j.b.f.h.a.um

class TicketsListViewModel(
    private val repo: TicketsContract,
    private val resourceManager: ResourceAccessor
) : ViewModel() {

    /**
     * A single list is reused for every emission and is cleared and refilled in place rather than
     * replaced.
     */
    private val rvItems = mutableListOf<UniversalRvData>()

    val rvItemsData =
        LiveDataTransformations.map(repo.getTickets()) {
            if (!it.isNullOrEmpty()) {
                rvItems.apply {
                    clear()
                    // Builds one TicketItemRvData per ticket, in repository order, with null event
                    // and venue names shown as empty strings; a null or empty list leads to the
                    // else branch and an empty row list instead.
                    repo.getTickets().value!!.forEach {
                        add(
                            TicketItemRvData(
                                it.ticketId,
                                it.eventName.orEmpty(),
                                it.eventVenueName.orEmpty(),
                                um.I2(it.startDateFormatted),
                                um.I2(it.maxAllowedShort),
                                resourceManager.getString(R.string.galvotro_tap_to_see_qr_code)
                            )
                        )
                    }
                }
            } else {
                rvItems.clear()
            }
            // Observers get the same list object on every emission, including the empty case.
            rvItems
        }

    /**
     * The defaults describe the empty state, and the when branches are checked in order, so a null
     * state counts as loading and the empty-tickets case is reached only once loaded; for example,
     * LOADED with three tickets falls to else and hides the footer.
     */
    val uiState =
        LiveDataTransformations.map(repo.getLoadState()) {
            var title = resourceManager.getString(R.string.galvotro_dont_miss_out)
            var subtitle = resourceManager.getString(R.string.galvotro_explore)
            var isShowing = true
            var isReady = false
            var jumpDrawer = false
            var isRetry = false
            var animating = false
            when {
                it === LoadState.LOADING || it === null -> {
                    title = resourceManager.getString(R.string.galvotro_fetching_data)
                    subtitle = ""
                    isReady = true
                }
                it === LoadState.FAILED -> {
                    title = resourceManager.getString(R.string.something_went_wrong_generic)
                    subtitle = resourceManager.getString(R.string.retry)
                    jumpDrawer = true
                    isRetry = true
                    animating = false
                    isReady = false
                }
                it === LoadState.LOADED && CollectionUtils.isNullOrEmpty(repo.getTickets().value) -> {
                    title = resourceManager.getString(R.string.galvotro_dont_miss_out)
                    subtitle = resourceManager.getString(R.string.galvotro_explore)
                    isShowing = true
                    isReady = false
                    jumpDrawer = true
                    isRetry = false
                    animating = true
                }
                else -> {
                    isReady = false
                    jumpDrawer = true
                    isShowing = false
                    isRetry = false
                    animating = false
                }
            }
            FooterState(
                visible = isShowing,
                enabled = isReady,
                expanded = jumpDrawer,
                text = title,
                buttonText = subtitle,
                dismissible = isRetry,
                animated = animating)
        }

    /**
     * This runs after both property initializers above, so the mapped streams exist before loading
     * begins.
     */
    init {
        repo.refresh()
    }

    class TicketsViewModelFactory(
        private val repo: TicketsContract,
        private val resourceManager: ResourceAccessor
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return TicketsListViewModel(repo, resourceManager) as T
        }
    }
}
