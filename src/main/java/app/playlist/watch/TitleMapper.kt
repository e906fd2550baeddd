/*
 * Builds the title text from a playlist resource: on SUCCESS, ZTextData.create with 25, the
 * playlist title and sushi black text colour; any other status gives null.
 */
package app.playlist.watch

import com.library.zomato.ordering.R
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.PlaylistData
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.data.text.ZTextData
import androidx.arch.core.util.Function as MapFunction

object TitleMapper : MapFunction<Resource<PlaylistData>, ZTextData?> {
    override fun apply(resource: Resource<PlaylistData>): ZTextData? {
        return when (resource.status) {
            Resource.Status.SUCCESS -> ZTextData.create(
                25, resource.data?.title, textColorRes = R.color.sushi_black)
            else -> null
        }
    }
}
