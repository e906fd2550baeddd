/*
 * Builds the playlist view model from the launching intent's query parameters.
 */
package app.playlist.watch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2Activity

class Player2ViewModelFactory(private val activity: FullScreenVideoPlayer2Activity): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The parameters become null if the "queryParams" extra is missing or is not a HashMap.
        val repository = PlaylistRepository(
            queryParams = activity.intent?.getSerializableExtra("queryParams") as? HashMap<String, String>
        )
        // A PlaylistViewModel comes back whatever modelClass is requested, so asking for another
        // type fails only when the result is used.
        @Suppress("UNCHECKED_CAST")
        return PlaylistViewModel(repository = repository) as T
    }
}
