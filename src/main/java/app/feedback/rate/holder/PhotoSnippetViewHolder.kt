/*
 * Photo row built on the journey layout of JourneyViewHolder. The holder acts as the gallery row's
 * interaction callback and forwards add-photo, gallery and single-photo taps to
 * PhotoSnippetListener. bindPayload applies partial updates and keeps snippetData's selected list
 * in step with what the gallery row shows. The preview label shows the selected count.
 */
package app.feedback.rate.holder

import android.view.View
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.feedback.data.GalleryVisibilityPayload
import com.library.zomato.ordering.feedback.data.PreviewTextPayload
import com.library.zomato.ordering.feedback.data.SelectedGalleryItemPayload
import com.library.zomato.ordering.feedback.data.SelectedMediaPayload
import com.library.zomato.ordering.feedback.snippets.data.FeedbackMediaSnippetData
import com.zomato.library.garsario.R as GarsaRioR
import com.zomato.library.garsario.photos.photos.model.Photo
import com.zomato.library.garsario.photos.photos.view.ZGalleryPhotoRow
import com.zomato.ui.lib.atom.ZTextView

/**
 * ViewHolder for photo gallery/snippet.
 */
class PhotoSnippetViewHolder(view: View, val listener: PhotoSnippetListener?) :
    JourneyViewHolder(view), ZGalleryPhotoRow.Interaction {

    val headingView: ZTextView? = view.findViewById(R.id.heading)
    val previewTextView: ZTextView? = view.findViewById(R.id.preview_text)
    /**
     * Declared non-null and used without checks, so every layout for this holder must include
     * zgallery_photo_row.
     */
    val galleryRow: ZGalleryPhotoRow = view.findViewById(R.id.zgallery_photo_row)

    var snippetData: FeedbackMediaSnippetData? = null

    init {
        // Routes the row's add, gallery and photo callbacks to the overrides below.
        galleryRow.interaction = this
    }


    /**
     * Payloads of any other type are ignored. For the two selection payloads the data is updated
     * before the row. When snippetData is null, only the row changes.
     */
    fun bindPayload(payload: Any) {
        when (payload) {
            is SelectedMediaPayload -> {
                snippetData?.selectedPhotoList = payload.selectedList
                galleryRow.syncSelection(payload.selectedList)
            }

            is SelectedGalleryItemPayload -> {
                snippetData?.selectedPhotoList = payload.photosList
                // Only the photo at payload.index is replaced in the row's adapter, not the whole
                // list.
                galleryRow.adapter.updateItem(payload.index, payload.photo)

            }

            is PreviewTextPayload -> {
                updatePreviewText(payload.mediaSize)
            }
            is GalleryVisibilityPayload ->{
                galleryRow.setGalleryContainerVisibility(payload.visibility)
            }
        }
    }

    fun updatePreviewText(mediaSize: Int) {
        // A zero or negative count disables the label, greys it and shows 0. For example, 3
        // enables it, colours it red_500 and formats preview_selected with 3.
        if (mediaSize <= 0) {
            previewTextView?.isEnabled = false
            previewTextView?.setTextColor(ResourceHelper.getColor3(GarsaRioR.color.sushi_grey_400))
            previewTextView?.text =
                ResourceHelper.getStringWithArg(GarsaRioR.string.preview_selected, 0)
        } else {
            previewTextView?.isEnabled = true
            previewTextView?.setTextColor(ResourceHelper.getColor3(GarsaRioR.color.sushi_red_500))
            previewTextView?.text =
                ResourceHelper.getStringWithArg(GarsaRioR.string.preview_selected, mediaSize)
        }
    }

    /**
     * Without bound data no callback is made. onGalleryClick, by contrast, still calls the
     * listener with a null list.
     */
    override fun onAddPhotoClick() {
        snippetData?.let { listener?.onPhotosSelected(it.selectedPhotoList) }
    }

    override fun onGalleryClick() {
        listener?.onPhotosSelected(snippetData?.selectedPhotoList)
    }

    /**
     * Passes the row's position and the current data, which may be null.
     */
    override fun onPhotoClick(photo: Photo, position: Int) {
        listener?.onPhotoClicked(photo, position, snippetData)
    }

    interface PhotoSnippetListener {
        fun onPhotosSelected(photos: ArrayList<Photo>?)
        fun onGalleryOpened(photos: ArrayList<Photo>, position: Int)
        fun onPhotoClicked(photo: Photo, position: Int, data: FeedbackMediaSnippetData?)
    }
}
