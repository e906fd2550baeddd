/*
 * Handles type 3 snippet clicks. A click whose action type is the redeem-sheet value opens the
 * redeem bottom sheet in the host activity, and any other action goes to the deep-link navigator.
 */
package edition.reward

import android.os.Bundle
import com.zomato.library.edition.misc.models.EditionImageTextSnippetType3Data
import com.zomato.library.edition.redeem.EditionRedeemBottomSheet
import com.zomato.library.edition.reward.EditionRewardFragment
import app.edition.router.EditionDeepLinkRouter
import app.edition.snippet.imagetext.SnippetType3View.SnippetInteraction

class Type3ClickListener(
    val fragment: EditionRewardFragment
) : SnippetInteraction {

    override fun onSnippetClick(data: EditionImageTextSnippetType3Data) {
        // A missing button or action compares as not equal, so it falls through to the navigator
        // path, where the null action is then dropped.
        if (data.buttonData?.clickAction?.actionType == "edition_redeem_sheet") {
            fragment.activity?.run {
                // The sheet gets an empty argument Bundle, is shown through the activity's support
                // fragment manager and is tagged so that it can be found by name.
                EditionRedeemBottomSheet().apply { arguments = Bundle() }
                    .show(supportFragmentManager, "EditionRedeemSheet")
            }
        } else {
            // As elsewhere, the navigator, the activity and the action must all be non-null for
            // anything to run.
            EditionDeepLinkRouter.navigator?.let { navigator ->
                fragment.activity?.let { activity ->
                    data.buttonData?.clickAction?.let { action ->
                        navigator.handleAction(activity, action)
                    }
                }
            }
        }
    }
}
