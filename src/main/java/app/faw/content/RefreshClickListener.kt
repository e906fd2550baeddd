package app.faw.content

import android.view.View
import app.core.click.listener.ClickListener
import com.application.zomato.privolia.fawcontent.FawContentViewModel

/**
 * The error overlay's retry: fires the view model's retry event, which the content screen
 * observes.
 */
class RefreshClickListener(private val viewModel: FawContentViewModel) : ClickListener {
    override fun onClick(view: View) {
        viewModel.retryEvent.value = null
    }
}
