/*
 * Shows a review item as a list row and forwards taps and views of its current reviewData to a
 * required listener. Clicks pass through DelayedClickListener, and both events are skipped while
 * reviewData is null. bindAvatar shows or hides one avatar image depending on whether an image URL
 * is present.
 */
package app.menu.herorail

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.delayclick.DelayedClickListener
import app.ui.rv.snippets.SnippetActionCallbacks
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.MenuReviewRVData
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.utils.setImageDataDefault

class MenuReviewViewHolder(
    itemView: View,
    val communicator: ReviewListener
) : RecyclerView.ViewHolder(itemView), SnippetActionCallbacks {

    var reviewData: MenuReviewRVData? = null

    /**
     * These lookups are nullable, so a layout without one of these ids still builds the holder,
     * and bindAvatar skips a missing view.
     */
    val titleView: ZTextView? = itemView.findViewById(R.id.title)
    val subtitleView: ZTextView? = itemView.findViewById(R.id.subtitle)
    val firstAvatarView: ImageView? = itemView.findViewById(R.id.first_avatar)
    val secondAvatarView: ImageView? = itemView.findViewById(R.id.second_avatar)

    init {
        itemView.setOnClickListener(DelayedClickListener { _ ->
            reviewData?.let { data ->
                communicator.onReviewClicked(data)
            }
        })
    }

    // Hides the avatar when there is no image URL to show.
    fun bindAvatar(imageView: ImageView?, imageUrl: ImageData?) {
        if (imageView == null) return

        // A null ImageData, a null url and a url of only spaces all count as missing, and GONE
        // also frees the view's layout space.
        if (imageUrl?.url.isNullOrBlank()) {
            imageView.visibility = View.GONE
        } else {
            // The image is set before the view is made visible, so a view hidden by an earlier
            // call is shown again.
            setImageDataDefault(imageView, imageUrl)
            imageView.visibility = View.VISIBLE
        }
    }

    override fun onPrimaryAction() {
        reviewData?.let { data ->
            communicator.onReviewViewed(data)
        }
    }

    override fun onSecondaryAction() {
        // no-op
    }

    interface ReviewListener {
        fun onReviewClicked(data: MenuReviewRVData)
        fun onReviewViewed(data: MenuReviewRVData)
    }
}
