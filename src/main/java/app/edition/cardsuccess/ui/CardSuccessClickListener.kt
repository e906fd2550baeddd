/*
 * Handles a tap on the card-success submit button by running its stored click action through the
 * deep-link navigator, or finishing the activity when the chain yields null.
 */
package app.edition.cardsuccess.ui

import android.view.View
import app.edition.router.EditionDeepLinkRouter
import com.zomato.library.edition.cardsuccess.EditionCardSuccessFragment

class CardSuccessClickListener(private val fragment: EditionCardSuccessFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.run {
            viewModel.submitButton?.clickAction?.run {
                // Leaves onClick without navigating or finishing when the fragment has no
                // activity.
                EditionDeepLinkRouter.navigator?.handleAction(activity ?: return, this)
            } ?: activity?.finish()
        }
    }

}
