/*
 * Handles snippet clicks only when the snippet has a click action and the fragment still has an
 * activity; it passes both, with null and 4, to n7.b0.a.A0.
 */
package app.drawer.handlers

import app.ui.snippet.imagetext.type12.ImageTextType12View
import com.application.zomato.user.drawer.DrawerFragment
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12

class SnippetClickHandler(val fragment: DrawerFragment) : ImageTextType12View.ImageTextType12Listener {
    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        val clickAction = data.clickAction
        if (clickAction != null) {
            fragment.activity?.let {
                n7.b0.a.A0(it, clickAction, null, 4)
            }
        }
    }
}
