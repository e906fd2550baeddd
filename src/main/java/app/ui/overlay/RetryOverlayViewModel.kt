package app.ui.overlay

import android.view.View
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.utils.rv.ViewModel
import app.core.click.listener.ClickListener

@Suppress("LeakingThis")
abstract class RetryOverlayViewModel : ViewModel() {

    // Declared before overlayData so it is set when the overlay gets its refresh listener
    val retryListener = object : ClickListener {
        override fun onClick(view: View?) {
            onRetryClicked()
        }
    }

    /**
     * Holds retryListener as the refresh listener, so a tap on the overlay's refresh control calls
     * onRetryClicked in the subclass.
     */
    var overlayData = NitroOverlayData().apply {
        sizeType = 1
        progressBarType = 1
        ncvRefreshClickListener = retryListener
    }

    abstract fun onRetryClicked()
}
