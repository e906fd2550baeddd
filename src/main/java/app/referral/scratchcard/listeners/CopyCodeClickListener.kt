/*
 * Click handler that copies the text of the container's copy icon click action to the clipboard,
 * passing the order_copied string resource along.
 */
package app.referral.scratchcard.listeners

import android.view.View
import app.common.ActivityUtils
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.home.data.CopyToClipboardData
import com.library.zomato.ordering.referralScratchCard.ReferralScratchCardDetailActivity
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.ScratchCardCopyContainer

class CopyCodeClickListener(val container: ScratchCardCopyContainer, val activity: ReferralScratchCardDetailActivity) : View.OnClickListener {

    /**
     * If the icon, its action or its action data is missing, or the data is not
     * CopyToClipboardData, the text passed to copyToClipboard is null.
     */
    override fun onClick(view: View) {
        (container.copyIcon?.clickAction?.actionData as? CopyToClipboardData).let { ActivityUtils.copyToClipboard(activity, it?.text, ResourceHelper.getString(R.string.order_copied)) }
    }
}
