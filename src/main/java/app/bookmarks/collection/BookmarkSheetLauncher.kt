/*
 * Opens a BottomSheetBookmarkCollectionAction built from optional next-page and save-modal data,
 * and offers two pure helpers for the sheet's character-count colour and empty-state style. The
 * opener attaches the data before showing the sheet and sets the listener afterwards. It returns
 * the sheet so the caller can keep a handle to it.
 */
package app.bookmarks.collection

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.snippet.style.SnippetStyle
import com.application.zomato.bookmarks.BottomSheetBookmarkCollectionInitModel
import com.application.zomato.bookmarks.data.NextPageBookmarkCollectionData
import com.application.zomato.bookmarks.data.SaveBookmarkCollectionModalData
import com.application.zomato.bookmarks.views.actionsheets.BottomSheetBookmarkCollectionAction
import com.application.zomato.R

class BookmarkSheetLauncher {
    companion object {
        fun showCreateCollectionSheet(
            fragmentManager: FragmentManager,
            nextPageData: NextPageBookmarkCollectionData? = null,
            saveModalData: SaveBookmarkCollectionModalData? = null,
            actionListener: BottomSheetBookmarkCollectionAction.BookmarkActionListener? = null
        ): BottomSheetBookmarkCollectionAction {
            // Both inputs may be null; the model simply carries whatever was passed.
            val initModel = BottomSheetBookmarkCollectionInitModel(nextPageData, saveModalData)
            val actionSheet = BottomSheetBookmarkCollectionAction()
            val bundle = Bundle()
            // Passing the model through fragment arguments lets the fragment manager hand it back
            // when it recreates the sheet; putSerializable needs the model to be Serializable.
            bundle.putSerializable("init_model", initModel)
            actionSheet.arguments = bundle
            actionSheet.show(fragmentManager, "BottomSheetBookmarkCreateCollection")
            // The listener is a plain property rather than part of the bundle, so it is not
            // restored on recreation; null is allowed.
            actionSheet.actionListener = actionListener
            return actionSheet
        }

        /**
         * Colour of the remaining-character count for a text of the given length: limit reached,
         * warning limit crossed, or the default.
         */
        fun getColorRes(length: Int, warningLength: Int, maxLength: Int): Int = when {
            // Checked in this order so reaching the maximum wins: with warning 120 and max 140,
            // length 140 gives red, 125 gives yellow and 100 gives green.
            length >= maxLength -> R.color.sushi_red_600
            length >= warningLength -> R.color.sushi_yellow_600
            else -> R.color.sushi_green_600
        }

        /**
         * The sheet's empty state: the no-content view with the given text as its message.
         */
        fun getEmptyStateData(emptyStateText: String?): SnippetStyle = SnippetStyle(2).apply {
            // A null text becomes an empty message rather than null.
            message = emptyStateText.orEmpty()
        }
    }
}
