package unnamed

import androidx.lifecycle.Observer
import com.zomato.library.garsario.R
import com.zomato.library.garsario.reviews.api.model.ReviewToastSectionItemData
import com.zomato.library.garsario.reviews.writereview.WriteReviewFragment
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ZV2ImageTextSnippetType10
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Shows the write-review page's data: type 0 is the toast section (drawn in the photo toast snippet
 * for photo toasts, else in the review toast snippet), type 1 the list items (handed to the
 * callback, which fills the list). Null values and a fragment without a view change nothing.
 */
class WriteReviewDataObserver<T>(private val type: Int, private val fragment: WriteReviewFragment) : Observer<T> {

    override fun onChanged(value: T) {
        if (value == null || fragment.view == null) return
        when (type) {
            0 -> {
                val data = value as ReviewToastSectionItemData
                val snippetId = if (data.type == ReviewToastSectionItemData.TYPE_PHOTO) R.id.photo_toast_snippet else R.id.review_toast_snippet
                val snippet = fragment.requireView().findViewById<ZV2ImageTextSnippetType10>(snippetId) ?: return
                snippet.setData(
                    V2ImageTextSnippetDataType10(
                        titleData = data.title,
                        subtitleData = data.subtitle,
                        imageData = data.imageData,
                        clickAction = data.clickAction,
                        button = data.buttonData
                    )
                )
                fragment.applyToastBackground(snippet, data)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val items = value as List<UniversalRvData>
                fragment.viewModel?.callback?.updateItems(items)
            }
        }
    }
}
