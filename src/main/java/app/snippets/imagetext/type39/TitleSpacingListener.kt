/*
 * Resizes a Space below a snippet title after each layout pass. The title and spacer together fill
 * about two title lines, plus a fixed extra height.
 */
package app.snippets.imagetext.type39

import android.view.ViewTreeObserver
import android.widget.Space
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZTextView
import kotlin.math.max

class TitleSpacingListener(
    private val snippetView: ImageTextSnippetType39View,
    private val extraHeight: Int
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val lineHeight = snippetView.findViewById<ZTextView>(R.id.title).lineHeight
        val lineCount = snippetView.findViewById<ZTextView>(R.id.title).lineCount
        // Example: one line at lineHeight 40 gives (2 - 1) * 40 * 0.7 = 28. Three or more lines
        // give a negative value, which is clamped to 0.
        val heightForMissingLines = max(((2 - lineCount) * lineHeight * 0.7).toInt(), 0)
        val params = snippetView.findViewById<Space>(R.id.space).layoutParams
        params.height = heightForMissingLines + extraHeight
        snippetView.findViewById<Space>(R.id.space).layoutParams = params
    }
}
