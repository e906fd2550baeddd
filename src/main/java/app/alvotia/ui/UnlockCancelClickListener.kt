/*
 * Cancel tap for an unlock in progress: raises the activity's isUnlocking flag, which makes
 * UnlockAnimationListener skip its work, stops the progress animation, hides the progress
 * container and makes the list opaque again. It then makes the button item at position visible,
 * refreshes the selected item's row and sends a cancellation analytics event.
 */
package app.alvotia.ui

import android.view.View
import android.widget.ProgressBar
import app.analytics2.AnalyticsEvent
import app.red.unlock.RedUnlockViewModel
import app.red.unlock.UnlockAdapter
import app.ui.binding3.CollapsingSheetBinding
import app.ui.zbutton.ZButtonViewData
import com.application.zomato.red.nitro.alvotia.view.GoldUnlockActivity
import com.zomato.ui.lib.atom.ZButton

class UnlockCancelClickListener(
    private val activity: GoldUnlockActivity,
    private val button: ZButton,
    private val progressBar: ProgressBar?,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Set before the animation is cleared, so an end callback fired by clearing already sees
        // the flag.
        activity.isUnlocking = true
        // Repeat taps on the button are ignored from here on.
        button.setOnClickListener(null)
        progressBar?.clearAnimation()
        (activity.binding as CollapsingSheetBinding).progressContainer.visibility = View.GONE
        (activity.binding as CollapsingSheetBinding).recycler.alpha = activity.opaqueAlpha
        val viewModel = activity.viewModel as RedUnlockViewModel
        // An out-of-range position or a non-ZButtonViewData item skips both the visibility change
        // and the row refresh.
        viewModel.apply {
            ((adapter as UnlockAdapter).items.getOrNull(
                position
            ) as? ZButtonViewData)?.apply {
                visibility = View.VISIBLE
                if (position >= 0) {
                    selectedItem?.let {
                        (adapter as UnlockAdapter).notifyItemChanged(findItemIndex(it))
                    }
                }
            }
        }
        AnalyticsEvent.builder().apply {
                eventName = "GoldAlvoTiaUnlockCancelled"
                variable2 = "GoldAlvoTia"
                variable4 = viewModel.repository.getResId().toString()
                variable5 = viewModel.repository.getSource()
                send()
            }
    }
}
