package fw.ordering.sdk.internal.home

import android.view.View
import app.core.click.listener.ClickListener
import com.library.tonguestun.faworderingsdk.home.HomeViewModel

/**
 * Refresh click of the no-cafeteria overlay on the FW home page: fetches the home page again.
 */
class NoCafeRefreshListener(private val viewModel: HomeViewModel) : ClickListener {
    override fun onClick(view: View) {
        viewModel.onRetryClicked()
    }
}
