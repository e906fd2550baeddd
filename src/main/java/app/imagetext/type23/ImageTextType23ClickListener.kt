/*
 * Callback a type 23 view calls on click, passing its possibly null data.
 */
package app.imagetext.type23

import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextSnippetDataType23

interface ImageTextType23ClickListener {
    fun onImageTextType23Click(item: ImageTextSnippetDataType23?)
}
