/*
 * Forwards each click to the interaction's onTextSnippetType2Clicked with the ActionItemData given
 * at construction; the clicked view is ignored.
 */
package app.ui.rv.snippets

import android.view.View
import com.zomato.ui.lib.data.action.ActionItemData

class TextSnippetType2ClickListener(
    private val interaction: TextType2Delegate.TextType2ClickListener,
    private val data: ActionItemData,
    holder: TextType2Delegate.TextType2ViewHolder
) : View.OnClickListener {

    override fun onClick(view: View?) {
        interaction.onTextSnippetType2Clicked(data)
    }
}
