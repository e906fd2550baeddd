package app.qrscan.ui

import android.view.View
import app.ui.ClickListener

/**
 * Retries only the scan page request, not a QR resolve.
 */
class RetryClickListener(private val viewModel: QrScanViewModel) : ClickListener {
    override fun onClick(view: View) {
        viewModel.repository.loadScanPage()
    }
}
