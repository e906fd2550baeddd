/*
 * Forwards a view click to VideoShowcaseVH.handleClick for its holder.
 */
package app.video.showcase

import android.view.View

class VideoClickListener(private val viewHolder: VideoShowcaseVH): View.OnClickListener {
    override fun onClick(v: View?) {
        VideoShowcaseVH.handleClick(viewHolder)
    }
}
