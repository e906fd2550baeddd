/*
 * Callback for taps on type 31 image-text snippets; the snippet data it receives may be null.
 */
package app.ui.rv.snippets

import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31

interface ImageTextType31ClickListener{
    fun onImageTextType31Click(snippetData: ImageTextSnippetDataType31?)
}
