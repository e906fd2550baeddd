/*
 * On any click, asks the handler's view model repository to provide data again. Which view was
 * clicked does not matter.
 */
package f.a.a.a.fullscreen.state

import android.view.View
import app.ui.listeners.ClickListener
import com.library.zomato.ordering.fullScreenVideoType1.domain.FullScreenVideoPlayer0ViewModel

class RetryClickListener(val holder: FullScreenVideoPlayer0ViewModel.DataStateHandler) : ClickListener {
    override fun onClick(view: View?) {
        holder.viewModel.repository.provideData()
    }
}
