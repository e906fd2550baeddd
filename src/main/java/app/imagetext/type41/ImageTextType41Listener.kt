/*
 * Callback contract for taps on a type 41 image-text view, where the snippet passed may be null.
 */
package app.imagetext.type41

import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetDataType41

interface ImageTextType41Listener {
  fun onImageTextType41Click(data: ImageTextSnippetDataType41?)
}
