/*
 * Handles clicks on a type 23 snippet view. The integer i, fixed at construction, picks the
 * behaviour: 0 toggles the image's expanded layout, 1 expands a truncated description, and 2
 * forwards a plain snippet click. The state it changes lives on the snippet's data object, which
 * the view reads back when it rebinds.
 */
package app.imagetext.v2type23

import android.view.View
import app.core.state.AppBridgeHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZTruncatedTextView
import f.j.b.f.h.a.X3

class ClickListener(private val i: Int, private val snippetView: Any?) : View.OnClickListener {
    override fun onClick(view: View?) {
        // snippetView must be a V2ImageTextSnippetType23View; a null or any other type makes this
        // cast throw.
        val snippet = snippetView as V2ImageTextSnippetType23View
        when(i) {
            // Image click: toggles between expanded and collapsed layouts
            0 -> {
                if (snippet.data?.imageData?.shouldExpand == true) {
                    // A null isExpanded counts as collapsed, so the first click expands.
                    val status = snippet.data?.imageData?.isExpanded ?: false
                    val expand = !status
                    snippet.data?.imageData?.isExpanded = expand
                    if(expand) {
                        snippet.bindExpandedLayout(false)
                    } else {
                        snippet.bindCollapsedLayout(false)
                    }
                }

            }
            // Description click: expands a truncated description once, otherwise acts as a snippet click
            1 -> {
                val subtitle4 = snippet.findViewById<ZTruncatedTextView>(R.id.subtitle4)
                val text = snippet.data?.subtitle4Data?.text ?: ""
                // Example: truncateLength 100, delimiter "..." (3 characters) and a 9-character
                // tailText give a limit of 112. A 113-character text counts as truncated.
                val isTruncated = text.length > subtitle4.truncateLength + subtitle4.delimiter.length +
                        subtitle4.tailText.length
                // Only an explicit false expands the description. A null flag, or a description
                // that is already expanded, falls through to a normal click.
                if (isTruncated && snippet.data?.shouldExpandDescription == false) {
                    snippet.data?.shouldExpandDescription = true
                    snippet.updateSubtitle4()
                } else {
                    AppBridgeHolder.bridge?.trackingHandler?.X3(snippet.data)
                    snippet.interaction?.onV2ImageTextSnippetType23Clicked(snippet.data, false)
                }

            }
            // Same as case 1's fall-through path. Any other value of i does nothing.
            2 -> {
                AppBridgeHolder.bridge?.trackingHandler?.X3(snippet.data)
                snippet.interaction?.onV2ImageTextSnippetType23Clicked(snippet.data, false)
            }

        }

    }

}
