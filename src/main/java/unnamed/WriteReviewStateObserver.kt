package unnamed

import android.view.View
import androidx.lifecycle.Observer
import com.zomato.library.garsario.R
import com.zomato.library.garsario.model.Draft
import com.zomato.library.garsario.reviews.api.model.ReviewToastSectionItemData
import com.zomato.library.garsario.reviews.writereview.WriteReviewFragment

/**
 * Applies the write-review page's state: type 0 is the review draft (its text and user tags go into
 * the editor), type 1 the toast's visibility (the snippet of the current toast shows while true;
 * both toast snippets hide while false). Null values change nothing.
 */
class WriteReviewStateObserver<T>(private val type: Int, private val fragment: WriteReviewFragment) : Observer<T> {

    override fun onChanged(value: T) {
        if (value == null) return
        when (type) {
            0 -> fragment.binding?.tagEditText?.setReviewText(value as Draft)
            1 -> {
                val root = fragment.view ?: return
                val visible = value as Boolean
                val isPhotoToast = fragment.viewModel?.toastState?.value?.type == ReviewToastSectionItemData.TYPE_PHOTO
                root.findViewById<View>(R.id.photo_toast_snippet)?.visibility =
                    if (visible && isPhotoToast) View.VISIBLE else View.GONE
                root.findViewById<View>(R.id.review_toast_snippet)?.visibility =
                    if (visible && !isPhotoToast) View.VISIBLE else View.GONE
            }
        }
    }
}
