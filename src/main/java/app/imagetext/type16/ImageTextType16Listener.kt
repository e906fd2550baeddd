/*
 * Callback contract through which a type 16 image-text view reports taps along with the snippet it
 * shows.
 */
package app.imagetext.type16

import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16

interface ImageTextType16Listener {
  fun onImageTextType16Click(data: ImageTextSnippetDataType16)
}
