/*
 * Forwards a click on the image collage to the holder's listener with the post id and its tracking
 * list. The click is dropped when snippetData, its postId or the listener is null. These fields
 * are read at click time, so they may be set after this listener is attached.
 */
package feed.snippet.truncatedtext

import android.view.View
import com.zomato.ui.lib.data.config.LayoutConfigData

class ImageCollageClickListener(
    data: LayoutConfigData,
    val holder: ImageCollageViewHolder
) : View.OnClickListener {
    
    override fun onClick(view: View) {
        val data = holder.snippetData
        if (data != null) {
            val postId = data.postId
            if (postId != null) {
                val listener = holder.listener
                if (listener != null) {
                    listener.onCollageImageLayoutClicked(
                        postId,
                        data.feedPostTrackingDataList
                    )
                }
            }
        }
    }
}
