/*
 * A host implements this callback to learn that a snippet's title link was tapped.
 */
package app.snippets.linkabletextwithimage

import com.library.tonguestun.faworderingsdk.viewrender.snippetLinkabletextwithimage.SnippetLinkableTextWithImageData

interface LinkableTextInteraction {
    fun onLinkClicked(data : SnippetLinkableTextWithImageData?)
}
