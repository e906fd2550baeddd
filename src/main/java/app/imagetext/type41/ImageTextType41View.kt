/*
 * Renders one type 41 image-text snippet, with a scale animation driven by the view's state. The
 * constructor inflates the layout, loads the state-list animator and lets children draw outside
 * the view's bounds. setData fills the image, title and subtitle, sets the dummy title's minimum
 * lines, and shows or removes the dummy subtitle. It then picks a background colour and attaches
 * the click listener only when the snippet carries a click action.
 */
package app.imagetext.type41

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetDataType41
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setImageDataOrHideDefault
import com.zomato.ui.lib.utils.setZTextDataDefault
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView

class ImageTextType41View @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  var interaction: ImageTextType41Listener? = null,
) : FrameLayout(context, attrs, defStyleAttr), DataReceiver<ImageTextSnippetDataType41?> {
  private val imageContainer by lazy { findViewById<ZRoundedImageView>(R.id.imageContainer) }
  private val title by lazy { findViewById<ZTextView>(R.id.title) }
  private val dummyTitle by lazy { findViewById<ZTextView>(R.id.dummyTitle) }
  private val subtitleTextView by lazy { findViewById<ZTextView>(R.id.subtitleTextView) }
  private val dummySubtitleTextView by lazy { findViewById<ZTextView>(R.id.dummySubtitleTextView) }

  init {
    inflate(context, R.layout.layout_image_text_snippet_type_41, this)
    // The animator runs on this view's state changes; which states trigger it is defined in the
    // scale_animator resource.
    stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)

    clipChildren = false
  }

  override fun setData(data: ImageTextSnippetDataType41?) {
    if (data == null) return

    imageContainer.setImageDataOrHideDefault(data.imageData)

    title.setZTextDataDefault(
      ZTextData.create(23, data.titleData, textColor = R.color.sushi_black),
    )

    // Int.MIN_VALUE marks an unset line count and gives the dummy title one line; for example, a
    // value of 3 gives minLines 3.
    if (data.titleMinLines != Int.MIN_VALUE) {
      dummyTitle.minLines = data.titleMinLines
    } else {
      dummyTitle.minLines = 1
    }

    subtitleTextView.setZTextDataDefault(
      ZTextData.create(22, data.subtitleData, textColor = R.color.sushi_grey_500),
    )

    // The dummy subtitle keeps the subtitle's space only when there is subtitle text
    if (data.subtitleData?.text?.isNotEmpty() == true) {
      dummySubtitleTextView?.visibility = View.INVISIBLE
    } else {
      dummySubtitleTextView?.visibility = View.GONE
    }
    // A colour that is present but unreadable falls back to transparent, while a missing colour
    // uses the z_color_background resource.
    if (data.bgColor != null) {
      setBackgroundColor(getColorFromData(imageContainer.context, data.bgColor) ?: ContextCompat.getColor(imageContainer.context, R.color.color_transparent))
    } else {
      setBackgroundColor(ContextCompat.getColor(imageContainer.context, R.color.z_color_background))
    }
    if (data.clickAction != null) {
      // The lambda reads the field when tapped, so it reports the most recently bound snippet
      // rather than one captured at this point.
      setOnClickListener {
        interaction?.onImageTextType41Click(this.data)
      }
    } else {
      isClickable = false
    }

    this.data = data
  }

  /**
   * Assigned at the end of setData and read by the click listener.
   */
  private var data: ImageTextSnippetDataType41? = null
}
