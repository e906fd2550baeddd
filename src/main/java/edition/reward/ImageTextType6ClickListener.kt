/*
 * Routes a type 6 snippet click to the deep-link navigator, using the fragment's host activity.
 */
package edition.reward

import com.zomato.library.edition.reward.EditionRewardFragment
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import app.edition.router.EditionDeepLinkRouter
import ui.snippet.imagetext.type6.ImageTextType6Listener

class ImageTextType6ClickListener(
    val fragment: EditionRewardFragment
) : ImageTextType6Listener {
    override fun onImageTextType6Click(clickData: ImageTextSnippetDataType6?) {
        // Each of navigator, activity and click action must be non-null; if any one is missing,
        // for example when the fragment is detached, the click is silently dropped.
        EditionDeepLinkRouter.navigator?.let { navigator ->
            fragment.activity?.let { activity ->
                clickData?.clickAction?.let { action ->
                    navigator.handleAction(activity, action)
                }
            }
        }
    }
}
