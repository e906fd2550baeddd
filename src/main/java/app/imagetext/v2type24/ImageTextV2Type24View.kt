/*
 * Shows the title, subtitle and image of a v2 type 24 snippet in a linear layout, with no click
 * handling. The layout is inflated in the constructor, and the child views are looked up lazily on
 * the first setData call.
 */
package app.imagetext.v2type24

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type24.ZV2ImageTextSnippetDataType24
import com.zomato.ui.lib.utils.setZImageDataOrHideDefault
import com.zomato.ui.lib.utils.setZTextDataDefault
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView

class ImageTextV2Type24View(context: Context) :
  LinearLayout(context),
  DataReceiver<ZV2ImageTextSnippetDataType24?> {
  private val title by lazy { findViewById<ZTextView>(R.id.title) }
  private val subtitle by lazy { findViewById<ZTextView>(R.id.subtitle) }
  private val image by lazy { findViewById<ZRoundedImageView>(R.id.image) }

  init {
    View.inflate(context, R.layout.layout_v2_image_text_type_24, this)
  }

  /**
   * Unlike the other views, this one does not skip a null snippet; it passes null data to each
   * helper, so what happens then depends on those helpers.
   */
  override fun setData(type: ZV2ImageTextSnippetDataType24?) {
    title.setZTextDataDefault(type?.zTitleData)
    subtitle.setZTextDataDefault(type?.zSubtitle)
    image.setZImageDataOrHideDefault(type?.zImageData)
  }
}
