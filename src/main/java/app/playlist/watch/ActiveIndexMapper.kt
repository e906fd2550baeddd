/*
 * Pulls the active index out of a playlist resource for Transformations.map; it yields null while
 * loading, on error, or when the data or index is absent.
 */
package app.playlist.watch

import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.PlaylistData
import com.zomato.commons.network.Resource
import androidx.arch.core.util.Function as MapFunction

object ActiveIndexMapper : MapFunction<Resource<PlaylistData>, Int?> {
    override fun apply(resource: Resource<PlaylistData>): Int? {
        return when (resource.status) {
            Resource.Status.SUCCESS -> resource.data?.activeIndex
            else -> null
        }
    }
}
