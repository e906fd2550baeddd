/*
 * Shows a first-visit dialog from the payload's dialog data when that data is present and the
 * fragment's host is alive. Button labels fall back to string resources. Clicks go to
 * AlertDialogCallback and dismissal goes to AlertDismissListener, and both receive the same dialog
 * data. Whether the dialog can be cancelled comes from that data rather than being fixed.
 */
package app.cart.view

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.Observer
import app.utils.ResourceHelper
import com.application.zomato.R
import com.application.zomato.lorneVioV2.cartPage.data.model.FirstTimeVisitData
import com.application.zomato.lorneVioV2.cartPage.view.LorneVioV2CartFragment
import dialog.listeners.ZCustomDialog.Builder as ZCustomDialogBuilder

class FirstTimeVisitObserver<T>(val cartFragment: LorneVioV2CartFragment) : Observer<T> {
    override fun onChanged(p0: T) {
        val data = p0 as FirstTimeVisitData
        cartFragment.apply {
            val dialogData = data.dialogData
            val context = this@apply.activity
            // A null dialogData shows nothing, and so does a detached fragment or a finishing or
            // destroyed activity.
            if (dialogData != null && this@apply.isAdded && context != null && !context.isFinishing && !context.isDestroyed) {
                ZCustomDialogBuilder(this@apply.requireContext()).apply {
                    val dataBundle = Bundle()
                    this.titleText = dialogData.title
                    this.messageText = dialogData.message
                    // takeIf treats an empty label like a missing one, so both fall back to the
                    // save string; the negative label does the same with the cancel string.
                    this.positiveText = dialogData.postivedialogActionItem?.text?.takeIf { it.isNotEmpty() }
                            ?: ResourceHelper.getString(R.string.lornevio_success_dialog_save)
                    this.negativeText = dialogData.negativedialogActionItem?.text?.takeIf { it.isNotEmpty() }
                            ?: ResourceHelper.getString(R.string.lornevio_cancel)
                    this.listener = AlertDialogCallback(cartFragment, dialogData)
                    // Only a non-empty image is shown and marks the bundle with
                    // "layout_image".
                    dialogData.image?.takeIf { !TextUtils.isEmpty(it) }?.let {
                        this.imageUrl = dialogData.image
                        dataBundle.putBoolean("layout_image", true)
                    }
                    this.args = dataBundle
                }.show().apply {
                    setCancelable(dialogData.cancellable)
                    setOnDismissListener(AlertDismissListener(cartFragment, dialogData))
                }
            }
        }
    }
}
