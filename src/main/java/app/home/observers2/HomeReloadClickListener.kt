/*
 * Handles a click on the home reload control by asking the view model to retry.
 */
package app.home.observers2

import android.view.View
import com.library.tonguestun.faworderingsdk.home.HomeViewModel
import app.core.click.listener.ClickListener

class HomeReloadClickListener(private val viewModel: HomeViewModel) : ClickListener {
    override fun onClick(v: View) {
        viewModel.onRetryClicked()
    }
}
