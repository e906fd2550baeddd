/*
 * Hands a tapped transaction's click action to the overlay helper, but only while the fragment and
 * its activity can still show UI.
 */
package edition.reward

import com.zomato.library.edition.misc.models.EditionTransactionModel
import com.zomato.library.edition.reward.EditionRewardFragment
import edition.dashboard.viewholder.TransactionViewHolder.TransactionInteraction
import app.edition.overlay.EditionOverlayHelper

class TransactionClickListener(
        val fragment: EditionRewardFragment
) : TransactionInteraction {

    override fun onTransactionClicked(transactionModel: EditionTransactionModel?) {
        // The added check keeps a click on a detached fragment from reaching the activity.
        fragment.takeIf { fragment.isAdded }?.run {
            // A finishing or destroyed activity is skipped as well. A null transactionModel still
            // passes, and the helper then receives a null action.
            activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.run {
                EditionOverlayHelper.utils.handleActionItem(
                        this,
                        transactionModel?.clickAction
                )
            }
        }
    }
}
