/*
 * Opens the media preview for the review photo row on each observed value, which must be a Pair of
 * a photo list and a number. The list goes in as the selected photos and the number as the scroll
 * index; the result returns to the activity under request code 6969.
 */
package app.feedback.observers

import android.content.Intent
import com.library.zomato.ordering.feedback.FeedbackActivity
import com.zomato.library.garsario.photos.photos.model.Photo
import com.zomato.library.garsario.photos.photos.model.SelectMediaSource
import com.zomato.library.mediakit.photos.photos.view.MediaPreviewActivity
import androidx.lifecycle.Observer

class MediaPreviewObserver<T>(private val activity: FeedbackActivity) : Observer<T> {

    override fun onChanged(obj: T) {
        (obj as Pair<*,*>).let {
            activity.startActivityForResult(
                Intent(activity, MediaPreviewActivity::class.java).putExtra("source",
                    SelectMediaSource.WRITE_REVIEW_PHOTO_ROW).putExtra(
                    "selected_media_photo_list",
                    it.first as ArrayList<Photo>
                ).putExtra("scroll_index", (it.second as Number).toInt()),
                6969
            )
        }
    }
}
