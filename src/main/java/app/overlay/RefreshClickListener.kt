/*
 * Click handler that forwards any tap to the view model's onRetryClicked.
 */
package app.overlay

import android.view.View
import app.core.click.listener.ClickListener

class RefreshClickListener(private val viewModel: OverlayViewModel) : ClickListener {
    override fun onClick(v: View) {
        viewModel.onRetryClicked()
    }
}
