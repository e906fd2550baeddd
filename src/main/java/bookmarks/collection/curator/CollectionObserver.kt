/*
 * Shows a floating toast when the observed value is a non-null ToastType2ActionData, and only
 * while the owner's activity exists and is neither finishing nor destroyed. The toast's button
 * clicks go to an ActionButtonClickHandler bound to that activity.
 */
package bookmarks.collection.curator

import app.bookmarks.collection.ActionButtonClickHandler
import app.toast.FloatingToastDialog
import com.application.zomato.bookmarks.views.actionsheets.BottomSheetBookmarkCollectionAction
import com.zomato.ui.lib.data.ToastType2ActionData
import androidx.lifecycle.Observer

class CollectionObserver<T>(val owner: BottomSheetBookmarkCollectionAction) :
    Observer<T?> {
    override fun onChanged(td: T?) {
        (td as ToastType2ActionData?)?.let {
            owner.activity?.takeIf { activity -> !activity.isDestroyed && !activity.isFinishing }?.apply {
                FloatingToastDialog.enqueue(
                    this,
                    it,
                    ActionButtonClickHandler(this)
                )
            }
        }
    }
}
