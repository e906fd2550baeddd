/*
 * Handles a click on an action bar item. For the add-bookmark action it flips the status stored in
 * the action data, swaps the icon code and label, rebinds the icon, and then notifies the holder's
 * listener. Any other action only notifies the listener. When notifyFlag holds true, the
 * notification dot is hidden after 600 ms and the badge version is saved to prefs.
 */
package welvetro.actionbar

import android.os.Handler
import android.view.View
import app.snippet.review.IconViewHolder
import app.utils.Prefs
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.BookmarkClickActionData
import com.library.zomato.ordering.views.actionBar.ACTION_TYPE
import com.library.zomato.ordering.views.actionBar.ActionBarItemData
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setZTextDataDefault
import java.util.concurrent.atomic.AtomicReference

class ActionItemClickListener(
    val itemData: ActionBarItemData,
    val actionItemView: View,
    val presenter: IconViewHolder,
    val notifyFlag: AtomicReference<Boolean?>,
    val holder: ActionItemsBarViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (itemData.clickAction != null && itemData.clickAction?.actionType == ACTION_TYPE.ACTION_ADD_BOOKMARK.name) {
            val bookmarkClickActionData = itemData.clickAction?.actionData as? BookmarkClickActionData
            // Status is the value before toggling and defaults to false. If the action data is not
            // BookmarkClickActionData, nothing is flipped, so the bookmarked icon and label are
            // applied on every click.
            val status = bookmarkClickActionData?.status ?: false

            (itemData.clickAction?.actionData as? BookmarkClickActionData)?.let {
                it.status = !status
            }

            val iconData = itemData.icon
            // A false previous status means the item has just become bookmarked.
            if (!status) {
                iconData?._code = "e953"
                (actionItemView.findViewById(R.id.action_text) as ZTextView?).setZTextDataDefault(
                    ZTextData.create(
                        22,
                        TextData(ResourceHelper.getString(R.string.Bookmarked)),
                        textColor = R.color.sushi_grey_900
                    )
                )
            } else {
                iconData?._code = "e81d"
                (actionItemView.findViewById(R.id.action_text) as ZTextView?).setZTextDataDefault(
                    ZTextData.create(
                        22,
                        TextData(ResourceHelper.getString(R.string.bookmark_restaurant_page)),
                        textColor = R.color.sushi_grey_900
                    )
                )

            }
            // The icon is rebound with the updated code, and the dot is shown only when notifyFlag
            // currently holds true.
            presenter.bindIcon(iconData, notifyFlag.get() == true)
            holder.listener?.onActionItemClicked(itemData)
        } else {
            holder.listener?.onActionItemClicked(itemData)
        }
        if (notifyFlag.get() == true) {
            Handler().postDelayed({
                presenter.setNotificationDotVisible(false)
            }, 600)
            itemData.notificationBadge?.run {
                // The prefs key is the prefix joined directly to the badge key, for example key
                // "offers" gives "_NOTIFICATION_BADGE_VERSIONoffers".
                Prefs.putString("_NOTIFICATION_BADGE_VERSION${this.key}", this.version)
            }
        }
    }
}
