/*
 * Callback a type 9 view calls on click, passing its possibly null data.
 */
package app.imagetext.type9

import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9

interface ImageTextType9ClickListener {
    fun onImageTextType9Click(data: ImageTextSnippetDataType9?)
}
