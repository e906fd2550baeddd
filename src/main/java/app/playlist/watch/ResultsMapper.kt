/*
 * Maps a playlist resource to list rows for Transformations.map: on SUCCESS the results go through
 * SearchResultCurator.curate, and any other status yields null.
 */
package app.playlist.watch

import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.PlaylistData
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import androidx.arch.core.util.Function as MapFunction

object ResultsMapper : MapFunction<Resource<PlaylistData>, List<UniversalRvData>?> {
    override fun apply(resource: Resource<PlaylistData>): List<UniversalRvData>? {
        return when (resource.status) {
            // The results may be null when data is missing; they are passed to curate as they are.
            Resource.Status.SUCCESS ->  SearchResultCurator.curate(
                resource.data?.results)
            else -> null
        }
    }
}
