/*
 * On tap, opens the gallery at position 0 with the holder's selected photos. It does nothing while
 * no snippet data is bound.
 */
package app.feedback.rate.holder

import android.view.View

class PhotoSnippetClickListener(val holder: PhotoSnippetViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        (holder.snippetData)?.let { mediaData ->
            holder.listener?.onGalleryOpened(mediaData.selectedPhotoList, 0)
        }
    }
}
