/*
 * Renders one type 16 image-text snippet in a full-width frame and reports taps to an optional
 * listener. The constructor inflates the layout and sets width to match parent and height to wrap
 * content. It also installs the single click handler that the view keeps for its lifetime. Child
 * views are looked up lazily on first use, after inflation has added them. setData fills the
 * title, text button, image and right icon, chooses between a background image and a stroked
 * coloured background, and applies padding. Only after all that does it store the snippet that the
 * click handler reads.
 */
package app.imagetext.type16

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getGravityFromAlignment
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setImageDataOrHideDefault
import com.zomato.ui.lib.utils.setPaddingFromLayoutConfig
import com.zomato.ui.lib.utils.setStrokedBackgroundDefault
import com.zomato.ui.lib.utils.setZTextDataDefault
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView

class ImageTextType16View @JvmOverloads constructor(
  ctx: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  val interaction: ImageTextType16Listener? = null,
) : FrameLayout(ctx, attrs, defStyleAttr), DataReceiver<ImageTextSnippetDataType16?> {

  /**
   * The last bound snippet stays null until the first non-null setData, so taps before that do
   * nothing.
   */
  private var data: ImageTextSnippetDataType16? = null

  private val title by lazy { findViewById<ZTextView>(R.id.title) }
  private val textButton by lazy { findViewById<ZTextView>(R.id.textButton) }
  private val imageView by lazy { findViewById<ZRoundedImageView>(R.id.imageView) }
  private val rightIcon by lazy { findViewById<ZIconFontTextView>(R.id.rightIcon) }
  private val bgImageView by lazy { findViewById<ZRoundedImageView>(R.id.bgImageView) }
  private val container by lazy { findViewById<View>(R.id.container) }

  init {
    inflate(getContext(), R.layout.layout_image_text_snippet_type_16, this)
    layoutParams = LayoutParams(
      LayoutParams.MATCH_PARENT,
      LayoutParams.WRAP_CONTENT,
    )
    setOnClickListener { data?.let { interaction?.onImageTextType16Click(it) } }
  }

  override fun setData(data: ImageTextSnippetDataType16?) {
    // A null snippet leaves both the shown content and the stored snippet from the previous call
    // untouched.
    if (data == null) return
    title?.setZTextDataDefault(
      ZTextData.create(22, data.titleData, textColor = R.color.sushi_grey_900),
    )
    title.gravity = getGravityFromAlignment(data.titleData?.alignment)
    textButton?.setZTextDataDefault(
      ZTextData.create(21, data.subtitleData1, textColor = R.color.sushi_red_400),
    )
    textButton.gravity = getGravityFromAlignment(data.subtitleData1?.alignment)
    imageView?.setImageDataOrHideDefault(data.imageData)

    // Without a right icon, the icon view is removed from the layout instead of being left blank,
    // and its old text is kept.
    if (data.rightIcon != null) {
      rightIcon?.visibility = View.VISIBLE
      rightIcon?.text = data.rightIcon?.code
    } else {
      rightIcon?.visibility = View.GONE
    }
    // With no background image, the container gets a rounded, stroked background instead. Missing
    // or unreadable colours fall back to a white fill and a black border.
    if (data.bgImageData == null) {
      bgImageView?.visibility = View.GONE
      container.setStrokedBackgroundDefault(
        bgColor = getColorFromData(context, data.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_white),
        cornerRadius = context.resources.getDimension(R.dimen.v15_corner_radius),
        strokeColor = getColorFromData(context, data.borderColor) ?: ContextCompat.getColor(
          context,
          R.color.sushi_black,
        ),
        strokeWidth = context.resources.getDimensionPixelOffset(R.dimen.dimen_point_five),
      )
    } else {
      bgImageView?.visibility = View.VISIBLE
      bgImageView?.setImageDataDefault(data.bgImageData)
    }
    // Padding is reset on every bind, and a default-constructed LayoutConfigData is used when the
    // snippet has none.
    container.setPaddingFromLayoutConfig(data.layoutConfig ?: LayoutConfigData())
    // This is stored last, so the click handler reports this snippet only once every child view
    // shows it.
    this.data = data
  }
}
