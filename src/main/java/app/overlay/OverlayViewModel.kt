/*
 * Drives one overlay for a screen by publishing a fresh NitroOverlayData to overlayData for each
 * state: loading shimmer, progress, hidden, no content, network error or retry. Each show method
 * takes isPost, which picks setValue for main-thread callers and postValue for background threads.
 * Overlays that carry a refresh listener route retry taps through RefreshClickListener to
 * onRetryClicked, which subclasses override.
 */
package app.overlay

import androidx.lifecycle.MutableLiveData
import app.config.token.NetworkUtils
import app.snippet.style.SnippetStyle
import app.ui.EmptyStateIcons
import app.utils.ResourceUtils
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.basecomponent.baseviewmodel.FwObservableViewModel
import com.zomato.ui.android.overlay.NitroOverlayData

open class OverlayViewModel: FwObservableViewModel() {
    /**
     * Observed by the view; each call replaces the whole overlay rather than editing the previous
     * one.
     */
    val overlayData = MutableLiveData<NitroOverlayData>()
    /**
     * Empty by default; subclasses reload here when a retry is tapped.
     */
    open fun onRetryClicked() {}

    /**
     * Besides hideProgress, this is the only overlay built without a refresh listener.
     */
    fun showLoadingShimmer(isPost: Boolean = false) {
        val data = NitroOverlayData().apply {
            overlayType = 3
            sizeType = 1
            shimmerLayoutID = R.layout.layout_item_loading_shimmer
        }
        // setValue must run on the main thread; postValue may run on any thread and is applied
        // later.
        if (!isPost) {
            overlayData.value = data
        } else {
            overlayData.postValue(data)
        }
    }

    fun showProgress(isPost: Boolean = false) {
        val data = NitroOverlayData().apply {
            overlayType = 2
            progressBarType = 1
            ncvRefreshClickListener = RefreshClickListener(this@OverlayViewModel)
            sizeType = 1
        }
        if (!isPost) {
            overlayData.value = data
        } else {
            overlayData.postValue(data)
        }
    }

    /**
     * Hides the overlay (an unset overlay type), so the content shows.
     */
    fun hideProgress(isPost: Boolean = false) {
        val data = NitroOverlayData().apply { overlayType = NitroOverlayData.UNSET_VALUE }
        if (!isPost) {
            overlayData.value = data
        } else {
            overlayData.postValue(data)
        }
    }

    /** The progress overlay, shown while a request runs. */
    fun showLoader() = showProgress()

    fun hideLoader() = hideProgress()

    /** The progress overlay while the page's data loads; showContent hides it. */
    fun showLoading(isPost: Boolean = false) = showProgress(isPost)

    fun showContent(isPost: Boolean = false) = hideProgress(isPost)

    fun hideLoading(isPost: Boolean = false) = hideProgress(isPost)

    /** A failed request: the network overlay, with a retry that calls onRetryClicked. */
    fun showError() = showNetworkOverlay()

    /**
     * When noContentData is given, it replaces the default no-content view data; otherwise
     * NitroOverlayData's own default stays.
     */
    open fun showNoContent(isPost: Boolean = false, noContentData: SnippetStyle? = null) {
        val data = NitroOverlayData().apply {
            overlayType = 1
            ncvType = 2
            sizeType = 1
            ncvRefreshClickListener = RefreshClickListener(this@OverlayViewModel)
            noContentData?.let { this.noContentViewData = it }
        }
        if(!isPost) {
            overlayData.value = data
        } else {
            overlayData.postValue(data)
        }
    }

    fun showNetworkOverlay(isPost: Boolean = false) {
        val data = NitroOverlayData().apply {
            overlayType = 1
            // Picks the overlay variant by connectivity at the moment of the call: 1 when a
            // network is available, else 0.
            ncvType = if (NetworkUtils.isNetworkAvailable()) 1 else 0
            sizeType = 1
            ncvRefreshClickListener = RefreshClickListener(this@OverlayViewModel)
        }
        if(!isPost) {
            overlayData.value = data
        } else {
            overlayData.postValue(data)
        }
    }

    fun showRetry(isPost: Boolean = false) {
        val data = NitroOverlayData().apply {
            overlayType = 0
            sizeType = 1
            ncvRefreshClickListener = RefreshClickListener(this@OverlayViewModel)
        }
        if(!isPost) {
            overlayData.value = data
        } else {
            overlayData.postValue(data)
        }
    }

    /**
     * Falls back to EmptyStateIcons.emptyCartIcon and the no-content string when the icon or
     * subtitle is null; the title is always blank.
     */
    fun createNoContentStyle(iconRes: Int? = null, subtitle: String? = null, titleText: String? = null): SnippetStyle {
        return SnippetStyle(-1).apply {
            setTitleResId(iconRes ?: EmptyStateIcons.emptyCartIcon)
            this.subtitle = subtitle ?: ResourceUtils.getString(R.string.emptycases_no_content)
            title = ""
        }
    }
}
