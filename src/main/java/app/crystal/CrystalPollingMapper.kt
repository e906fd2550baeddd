/*
 * Serves as a LiveData map function: it casts the input to Resource, acts on the status ordinal,
 * and returns the resource's data cast to O. Ordinal 0 stores the server timestamp and a pending
 * update action on the view model, then raises the empty-response event or runs the action, and
 * reschedules polling. Ordinal 1 shows the error overlay and ordinal 2 the loading overlay. All
 * state lives on the shared view model, so the mapper holds nothing between calls.
 */
package app.crystal

import com.library.zomato.ordering.crystalrevolution.viewmodel.CrystalFragmentVMImpl as CrystalTrackingViewModel
import android.os.Handler
import android.os.Looper
import app.analytics5.ConsumableEvent
import com.library.zomato.ordering.crystalrevolution.data.CrystalResponse
import com.library.zomato.ordering.crystalrevolution.viewmodel.CrystalFragmentVMImplCrystalResponseLiveDataClosure1x1
import com.zomato.commons.network.Resource
import java.util.concurrent.TimeUnit

/**
 * Maps each crystal [Resource] to its response, updating the loading and error overlays
 * and rescheduling the next poll after a successful load.
 */
class CrystalPollingMapper<I, O>(
    @JvmField val viewModel: CrystalTrackingViewModel
) : androidx.arch.core.util.Function<I, O> {

    override fun apply(input: I): O {
        val resource = input as Resource<*>
        when (resource.status.ordinal) {
            0 -> {
                val response = resource.data as CrystalResponse?
                viewModel.serverTimestamp = response?.serverTimestamp
                // The action is stored before the empty check, so an empty response leaves it set,
                // and while the UI is not ready it waits on the view model.
                viewModel.pendingUpdateAction = CrystalFragmentVMImplCrystalResponseLiveDataClosure1x1(this, resource)
                // A null response also counts as empty, and a null item list counts as size 0.
                if (response?.orderDetails == null && response?.mapData == null &&
                    (response?.items?.size ?: 0) < 1
                ) {
                    viewModel.emptyResponseLiveData.value = ConsumableEvent(true)
                } else if (viewModel.isUiReady) {
                    viewModel.pendingUpdateAction?.invoke()
                    viewModel.pendingUpdateAction = null
                }

                val pollingData = response?.orderDetails?.pollingData
                // Any queued poll is cancelled first, so a response without polling data stops
                // polling and at most one poll stays queued.
                viewModel.pollingRunnable?.let { runnable ->
                    viewModel.pollingHandler?.removeCallbacks(runnable)
                }
                if (pollingData != null) {
                    val pollingTime = pollingData.pollingTime
                    // A polling time of 0 turns polling off; a missing one falls back to 30 seconds
                    if (pollingTime == null || pollingTime != 0L) {
                        val runnable = PollingRunnable(viewModel)
                        viewModel.pollingRunnable = runnable
                        // The handler is created once on the main looper and reused for later
                        // polls.
                        if (viewModel.pollingHandler == null) {
                            viewModel.pollingHandler = Handler(Looper.getMainLooper())
                        }
                        // For example, a polling time of 15 gives 15,000 ms, and null gives 30,000
                        // ms.
                        val delayMillis = TimeUnit.SECONDS.toMillis(pollingData.pollingTime ?: 30L)
                        viewModel.pollingHandler?.postDelayed(runnable, delayMillis)
                    }
                }
            }
            1 -> {
                // With no items loaded yet, the error covers the whole page; otherwise it covers
                // only the content.
                if (viewModel.itemsLiveData.value == null) {
                    viewModel.pageOverlayLiveData.value = viewModel.getErrorOverlayData()
                } else {
                    viewModel.contentOverlayLiveData.value = viewModel.getErrorOverlayData()
                }
                viewModel.loadingLiveData.value = false
            }
            2 -> {
                // A background refresh leaves all four of these values unchanged.
                if (!viewModel.isBackgroundRefresh) {
                    viewModel.contentOverlayLiveData.value = viewModel.getLoadingOverlayData()
                    viewModel.pageOverlayLiveData.value = viewModel.getLoadingOverlayData()
                    viewModel.progressEventLiveData.value = ConsumableEvent(true)
                    viewModel.loadingLiveData.value = true
                }
            }
        }
        // Statuses other than 0 also return whatever data the resource holds.
        @Suppress("UNCHECKED_CAST")
        return (resource.data as CrystalResponse?) as O
    }
}
