/*
 * Runnable that sets an offset as the left margin of a snippet's image container, keeping its
 * other margins; it does nothing unless the params are margin params.
 */
package snippets.imagetext.type14

import android.view.ViewGroup

class ImageContainerMarginRunnable(
    private val snippet: ImageTextType14Snippet,
    private val leftMarginOffset: Int
) : Runnable {
    override fun run() {
        val layoutParams = snippet.imageContainer.layoutParams as? ViewGroup.MarginLayoutParams
        layoutParams?.let {
            it.setMargins(leftMarginOffset, it.topMargin, it.marginEnd, it.bottomMargin)
            snippet.imageContainer.layoutParams = it
        }
    }
}
