/*
 * Shows the sheet's loader container while the observed value is true and sets it to GONE when
 * false; the sheet's view must already exist when a value arrives.
 */
package bookmarks.collection.curator

import android.view.View
import android.widget.FrameLayout
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.BottomSheetBookmarkCollectionAction
import androidx.lifecycle.Observer

class LoadingObserver(private val sheet: BottomSheetBookmarkCollectionAction) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        val loading = t as Boolean
        val layout = sheet.view?.findViewById<FrameLayout>(R.id.loader_container)!!
        layout.visibility = if (loading) View.VISIBLE else View.GONE
    }
}
