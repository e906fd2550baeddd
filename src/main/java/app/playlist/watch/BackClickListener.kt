/*
 * Hooks a view click to the player activity's back handling, so tapping the view behaves like
 * pressing back.
 */
package app.playlist.watch

import android.view.View
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2Activity

class BackClickListener(private val activity: FullScreenVideoPlayer2Activity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.onBackPressed()
    }
}
