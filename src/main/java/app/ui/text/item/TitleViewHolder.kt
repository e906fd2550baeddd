/*
 * Holds a title row: its button passes the bound TitleRvData to TitleButtonListener, and tapping
 * the title fires a deeplink URL read from the button's click action. The button's visibility
 * follows titleData's visibleLD through a 200 ms fade. onPrimaryAction attaches the observer with
 * observeForever and onSecondaryAction detaches it, so the two calls must be paired on the same
 * titleData.
 */
package app.ui.text.item

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import app.utils.ListUtils
import app.rv.holders.SimpleViewHolder
import app.ui.callbacks.TitleButtonListener
import app.ui.rv.snippets.SnippetActionCallbacks
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.utils.rv.data.TitleRvData

class TitleViewHolder(v: View, val listener: TitleButtonListener?) : SimpleViewHolder(v),
    SnippetActionCallbacks {

    val transition: androidx.transition.Fade
    val hideObserver: Observer<Boolean?>

    init {
        transition = androidx.transition.Fade()
        transition.duration = 200
        // Only the button fades; the rest of the root layout changes without animation.
        transition.addTarget(itemView.findViewById<ZButton>(R.id.seeAllTV))

        itemView.findViewById<ZButton>(R.id.seeAllTV)?.setOnClickListener {
            titleData?.also { titleItemData ->
                listener?.titleButtonClicked(titleItemData)
            }
        }
        itemView.findViewById<ZTextView>(R.id.titleTv)?.apply {
            setOnClickListener {
                titleData?.also { titleItemData ->
                    val url = ListUtils.getNonNullString(titleItemData.buttonData?.clickAction?.actionData.let { it as? DeeplinkActionData }?.url)
                    // A click action that is not a DeeplinkActionData, or has no URL, gives an
                    // empty string, and then no deeplink fires.
                    if (!TextUtils.isEmpty(url)) {
                        listener?.fireDeeplink(url)
                    }
                }
            }
        }

        // A true value hides the button; false or null shows it.
        hideObserver = Observer { hide ->
            androidx.transition.TransitionManager.beginDelayedTransition(itemView.findViewById<LinearLayout>(R.id.root), transition)
            itemView.findViewById<ZButton>(R.id.seeAllTV).visibility = if (hide == true) View.GONE else View.VISIBLE
        }
    }

    var titleData: TitleRvData? = null

    override fun onPrimaryAction() {
        titleData?.run {
            // observeForever ignores lifecycle, so the observer stays attached until
            // onSecondaryAction removes it.
            visibleLD?.observeForever(hideObserver)
        }
    }

    override fun onSecondaryAction() {
        titleData?.run {
            visibleLD?.removeObserver(hideObserver)
        }
    }

}
