/*
 * Binds the observed ButtonData to the sheet's primary button, setting its content and visibility.
 * The button is enabled only when the data is non-null and isActionDisabled is 0. A click listener
 * is attached only when there is a clickAction, and it receives this observer so the click can
 * reach the owner.
 */
package bookmarks.collection.curator

import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.BottomSheetBookmarkCollectionAction
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.data.button.ButtonData
import androidx.lifecycle.Observer

class ErrorObserver<T>(val owner: BottomSheetBookmarkCollectionAction) :
    Observer<T> {
    override fun onChanged(data: T) {
        val buttonData = data as ButtonData?
        (owner.view?.findViewById<ZButton>(R.id.primaryButton) as ZButton).setDataWithVisibility(buttonData)
        (owner.view?.findViewById<ZButton>(R.id.primaryButton) as ZButton).apply {
            isEnabled = buttonData != null && buttonData.isActionDisabled == 0
        }

        if (buttonData != null) {
            // Without a clickAction no listener is set here, and any listener already on the
            // button stays.
            buttonData.clickAction?.let {
                (owner.view?.findViewById<ZButton>(R.id.primaryButton) as ZButton).setOnClickListener(
                    ActionButtonClickListener(it, this, buttonData)
                )
            }
        }
    }
}
