/*
 * Loads a new item list into the feedback adapter, then sets the gallery section's visibility from
 * whether storage permissions are granted. Photos are loaded only when those permissions are
 * granted.
 */
package app.feedback.observers

import android.view.View
import androidx.lifecycle.Observer
import app.permission.PermissionChecker
import com.library.zomato.ordering.feedback.FeedbackFragment
import com.library.zomato.ordering.feedback.FeedbackFragmentCheckPermissionsClosure
import com.library.zomato.ordering.feedback.FeedbackFragmentCheckPermissionsClosure2
import com.library.zomato.ordering.feedback.data.GalleryVisibilityPayload
import f.j.b.f.h.a.um

class GalleryPermissionObserver(val feedbackFragment: FeedbackFragment) : Observer<List<*>> {
    // The list is handed to the adapter unchecked, as delivered.
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(it: List<*>) {
        with(feedbackFragment) {
            // The list is put into the adapter before the permission check and the payload update
            // run.
            adapter.replaceItems(it as List<Nothing>)
            // The read and write external-storage permissions are checked together, in a single
            // call.
            val galleryPermission = PermissionChecker.hasFragmentPermissions(
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", feedbackFragment
            )
            // The payload is VISIBLE when permission is granted and GONE otherwise, so the two
            // branches below differ only in the closure and in the photo load.
            val payload1 = GalleryVisibilityPayload(if (galleryPermission) View.VISIBLE else View.GONE)
            if (galleryPermission) {
                um.e4(adapter, payload1, FeedbackFragmentCheckPermissionsClosure(this))
                // Nothing is loaded when viewModel or its galleryPhotosFetcher is null.
                viewModel?.galleryPhotosFetcher?.loadPhotos()
            } else {
                um.e4(adapter, payload1, FeedbackFragmentCheckPermissionsClosure2(this))
            }
        }
    }
}
