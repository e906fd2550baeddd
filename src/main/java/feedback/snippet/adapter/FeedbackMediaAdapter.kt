/*
 * Renders the media-upload snippet. createViewHolder nests the media layout into the journey base
 * view and builds a PhotoSnippetViewHolder. bindView stores the FeedbackMediaSnippetData on it and
 * fills in the heading, the preview text and the gallery row. rebindView handles partial updates
 * by passing each recognised payload to the holder's matching bindPayload overload instead of
 * running a full bind.
 */
package feedback.snippet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.feedback.rate.holder.PhotoSnippetClickListener
import app.feedback.rate.holder.PhotoSnippetViewHolder
import app.gallery.data.PhotoRowData
import app.rv.holders.BaseScaleRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.feedback.data.PreviewTextPayload
import com.library.zomato.ordering.feedback.data.SelectedGalleryItemPayload
import com.library.zomato.ordering.feedback.data.SelectedMediaPayload
import com.library.zomato.ordering.feedback.snippets.data.FeedbackMediaSnippetData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.setZTextDataDefault

class FeedbackMediaAdapter(val listener: PhotoSnippetViewHolder.PhotoSnippetListener?) :
        BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>(FeedbackMediaSnippetData::class.java) {

    override fun bindView(data: UniversalRvData, viewHolder: RecyclerView.ViewHolder?) {
        val mediaData = data as FeedbackMediaSnippetData
        val vh = viewHolder as PhotoSnippetViewHolder?

        super.bindView(data, viewHolder)
        vh?.let {
            it.snippetData = mediaData
            it.bind(mediaData)

            it.headingView?.setZTextDataDefault(mediaData.heading)

            // The preview text depends only on how many photos are selected. For example, three
            // selected photos call updatePreviewText(3).
            vh.updatePreviewText(mediaData.selectedPhotoList.size)
            // The gallery row always receives the full photoList, wrapped in PhotoRowData, not
            // just the selected photos.
            it.galleryRow.setData(PhotoRowData(mediaData.photoList))
            // The listener gets the holder rather than the data item.
            it.previewTextView?.setOnClickListener(PhotoSnippetClickListener(vh))
        }
    }

    override fun createViewHolder(group: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(group.context).inflate(R.layout.feedback_journey_base_view, group, false)
        val v = LayoutInflater.from(group.context).inflate(R.layout.feedback_media_layout,
                view.findViewById<FrameLayout>(R.id.child_container), false)
        view.findViewById<FrameLayout>(R.id.child_container).addView(v)
        return PhotoSnippetViewHolder(view, listener)
    }

    /**
     * Payloads are applied in list order. Types not listed are ignored, and an empty list does
     * nothing beyond the base call.
     */
    override fun rebindView(data: UniversalRvData, viewHolder: RecyclerView.ViewHolder?, payloads: MutableList<Any>) {
        val photoData = data as FeedbackMediaSnippetData
        val vh = viewHolder as PhotoSnippetViewHolder?
        super.rebindView(data, viewHolder, payloads)
        payloads.forEach { payload ->
            when (payload) {
                is SelectedMediaPayload -> {
                    // Each branch smart-casts the payload, so the compiler picks the matching
                    // bindPayload overload. A single call on Any could not choose one.
                    vh?.bindPayload(payload)
                }
                is SelectedGalleryItemPayload -> {
                    vh?.bindPayload(payload)
                }
                is PreviewTextPayload -> {
                    vh?.bindPayload(payload)
                }
            }
        }
    }
}
