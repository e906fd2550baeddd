/*
 * Factory that builds the full-screen player page model from the activity's state. It reads
 * activity.pageData and the "query_params" intent extra at the moment create runs, so both must
 * already be set. The query map is null when the extra is missing or is not a HashMap. The result
 * is a FullScreenVideoPlayer1PageVM cast to T, whatever modelClass asks for.
 */
package app.watch.fullscreenplayer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1PageVM

class FullScreenVideoPlayer1ViewModelFactory(private val activity: FullScreenVideoPlayer1Activity) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModel = FullScreenVideoPlayer1ViewModel(
            activity.pageData,
            activity.intent.getSerializableExtra("query_params") as? HashMap<String, String>
        )

        return FullScreenVideoPlayer1PageVM(viewModel) as T
    }
}
