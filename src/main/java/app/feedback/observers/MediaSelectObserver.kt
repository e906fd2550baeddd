/*
 * Opens media selection for a review with the observed photo list preselected and preview enabled;
 * each value must be an ArrayList of Photo. Its result returns under the same request code as the
 * preview screen, so both reach the activity's result handling through one code.
 */
package app.feedback.observers

import android.content.Intent
import com.library.zomato.ordering.feedback.FeedbackActivity
import com.zomato.library.garsario.photos.photos.model.Photo
import com.zomato.library.garsario.photos.photos.model.SelectMediaSource
import com.zomato.library.garsario.photos.photos.view.SelectMediaActivity
import androidx.lifecycle.Observer

class MediaSelectObserver<T>(private val activity: FeedbackActivity) : Observer<T> {

    override fun onChanged(data: T) {
        val photos = data as ArrayList<Photo>
        activity.startActivityForResult(
            Intent(activity, SelectMediaActivity::class.java).apply {
                putExtra("source", SelectMediaSource.WRITE_REVIEW)
                putExtra("selected_media_photo_list",
                    photos
                )
                putExtra("SHOW_PREVIEW", true)
            }, 6969
        )
    }
}
