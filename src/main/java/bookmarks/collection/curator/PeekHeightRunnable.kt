/*
 * Fits the bottom sheet to its content. It sets the parent's BottomSheetBehavior peek height from
 * computePeekHeight, then makes the content at least that tall. For example, with a peek height of
 * 600, content 400 tall is stretched to 600, while content 900 tall stays 900.
 */
package bookmarks.collection.curator

import android.view.View
import com.application.zomato.bookmarks.views.actionsheets.BottomSheetBookmarkCollectionAction
import com.google.android.material.bottomsheet.BottomSheetBehavior

class PeekHeightRunnable(
    val bottomSheet: BottomSheetBookmarkCollectionAction,
    val contentView: View
) : Runnable {
    override fun run() {
        // The measured height is 0 until layout has run, in which case the content simply gets the
        // peek height.
        val height = contentView.height
        val peekHeight = BottomSheetBookmarkCollectionAction.computePeekHeight(bottomSheet)
        val parent = contentView.parent as View
        BottomSheetBehavior.from(parent)?.setPeekHeight(peekHeight)
        val layoutParams = contentView.layoutParams
        val layoutHeight = if (height <= BottomSheetBookmarkCollectionAction.computePeekHeight(bottomSheet)) {
            BottomSheetBookmarkCollectionAction.computePeekHeight(bottomSheet)
        } else {
            height
        }
        layoutParams.height = layoutHeight
        contentView.layoutParams = layoutParams
    }
}
