/*
 * Click listener that passes its fixed action item to the owning rating popup's communicator
 * whenever the view is tapped.
 */
package restaurant.corefeatures

import android.view.View
import com.zomato.library.mediakit.model.RatingPopupData
import com.zomato.ui.lib.data.action.ActionItemData

internal class ActionClickListener(
    private val actionData: ActionItemData,
    private val popup: RatingPopupViewHolder, ratingPopupData: RatingPopupData
) : View.OnClickListener {
    override fun onClick(v: View) {
        popup.communicator.onActionClicked(actionData)
    }
}
