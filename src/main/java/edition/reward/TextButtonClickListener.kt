/*
 * Sends a text button's click action to the deep-link navigator from the fragment's host activity.
 */
package edition.reward

import com.zomato.library.edition.reward.EditionRewardFragment
import com.zomato.ui.lib.data.textbutton.ZTextButton1Data
import app.edition.router.EditionDeepLinkRouter
import snippet.textbutton.type2.TextButtonViewHolder.Listener as ZTextButton1InteractionListener

class TextButtonClickListener(
    val fragment: EditionRewardFragment
) : ZTextButton1InteractionListener {
    override fun onButtonClick(data: ZTextButton1Data) {
        // Nothing happens unless the navigator, the activity and the nested button's click action
        // are all present.
        EditionDeepLinkRouter.navigator?.let { navigator ->
            fragment.activity?.let { activity ->
                data.textButton1Data.buttonData?.clickAction?.let { action ->
                    navigator.handleAction(activity, action)
                }
            }
        }
    }
}
