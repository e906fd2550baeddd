/*
 * Reloads the scan page through the view model's repository when the overlay's retry is tapped.
 */
package app.qrscan.ui

import android.view.View
import app.core.click.listener.ClickListener

class RetryClickListener(private val viewModel: QrScanViewModel) : ClickListener {
    override fun onClick(view: View) {
        viewModel.repository.loadScanPage()
    }
}
