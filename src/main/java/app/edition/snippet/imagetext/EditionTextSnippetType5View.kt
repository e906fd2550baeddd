/*
 * Behaves like TextSnippetType5View except that, after the base setData, it sets all four paddings
 * of this view to dimen0, overriding whatever padding was in place.
 */
package app.edition.snippet.imagetext

import android.content.Context
import android.util.AttributeSet
import app.ui.snippets.texttype5.TextSnippetType5View
import com.zomato.ui.lib.organisms.snippets.textsnippet.type5.ZTextSnippetType5Data

class EditionTextSnippetType5View constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextSnippetType5View(context, attrs, defStyleAttr) {

    override fun setData(item: ZTextSnippetType5Data?) {
        super.setData(item)
        dimen0.run {
            setPadding(this, this, this, this)
        }
    }
}
