/*
 * Shows a bordered, rounded row from an ImageTextSnippetDataType43, with an image, a title, two
 * subtitles, a right-hand title and an optional button. The constructor inflates the layout and
 * wires two clicks through the Type43Interaction. A tap on the row sends the item's clickAction,
 * and a tap on the button sends the button's own clickAction. setData lays out the button
 * according to the fixed alignment, then sizes and binds the image, texts and background, and
 * stores the item last.
 */
package ui.imagetext.type43

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.utils.getButtonSizeType
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setContinuousIconTextDefault
import com.zomato.ui.lib.utils.setImageDataOrHide
import com.zomato.ui.lib.utils.setMarginsFromLayoutConfig
import com.zomato.ui.lib.utils.setPaddingFromLayoutConfig
import com.zomato.ui.lib.utils.setStrokedBackgroundDefault
import com.zomato.ui.lib.utils.setZTextDataDefault
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.atom.ZButton

/**
 * interaction is a var read at tap time, so it can be set or replaced after construction.
 * alignment is a val, so every setData on one instance takes the same branch.
 */
class ImageTextType43Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Type43Interaction? = null,
    val alignment: TextData.ALIGNMENT? = null
) : FrameLayout(context, attrs, defStyleAttr), DataReceiver<ImageTextSnippetDataType43?> {

    private val container: LinearLayout by lazy { findViewById<LinearLayout>(R.id.container) }
    private val image: ImageView by lazy { findViewById<ImageView>(R.id.image) }
    private val title: ZTextView by lazy { findViewById<ZTextView>(R.id.title) }
    private val subtitle1: ZTextView by lazy { findViewById<ZTextView>(R.id.subtitle1) }
    private val subtitle2: ZTextView by lazy { findViewById<ZTextView>(R.id.subtitle2) }
    private val rightTitle: ZTextView by lazy { findViewById<ZTextView>(R.id.rightTitle) }
    private val button: ZButton by lazy { findViewById<ZButton>(R.id.button) }

    /**
     * Image ratio used when the item gives none; nothing in this class changes it.
     */
    private var aspectRatio: Float = 1.0f
    /**
     * Read in init from the size_44 dimension and used for whichever image width or height the
     * item leaves null.
     */
    private var defaultImageSize: Int
    var snippetData: ImageTextSnippetDataType43? = null

    init {
        View.inflate(context, R.layout.layout_image_text_snippet_type_43, this)
        defaultImageSize = resources.getDimensionPixelSize(R.dimen.size_44)
        // Both listeners read snippetData when tapped, so before the first setData they pass a
        // null action.
        setOnClickListener {
            interaction?.onImageTextType43Click(snippetData?.clickAction)
        }
        button.setOnClickListener {
            interaction?.onImageTextType43Click(snippetData?.button?.clickAction)
        }
        clipChildren = false
    }

    override fun setData(item: ImageTextSnippetDataType43?) {
        // A null item leaves the previous binding and snippetData as they were.
        item ?: return

        // The alignment at ordinal 2 stretches the container and styles the button by hand
        when (alignment?.ordinal) {
            2 -> {
                container.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                container.gravity = Gravity.CENTER

                button.apply {
                    setButtonType(getButtonSizeType(item.button?.type))
                    // The button color falls back to sushi_red_500 when getColorFromData yields
                    // null. The text size is the sushi_textsize_300 dimension in pixels.
                    setContinuousIconTextDefault(
                        item.button?.text,
                        getColorFromData(context, item.button?.color) ?: ContextCompat.getColor(context, R.color.sushi_red_500),
                        item.button?.suffixIcon?.code,
                        item.button?.prefixIcon?.code,
                        context.getPixelOffset(R.dimen.sushi_textsize_300).toFloat()
                    )
                    // Visibility here follows only whether the item has a button, since the
                    // styling above runs either way.
                    visibility = if (item.button != null) VISIBLE else GONE
                }
            }
            else -> {
                // Any other alignment, null included, leaves the button's styling and visibility
                // to setDataWithVisibility.
                button.setDataWithVisibility(item.button)
            }
        }

        // An empty LayoutConfigData() is passed when the item has none, so padding is applied on
        // every bind.
        container.setPaddingFromLayoutConfig(item.layoutConfigData ?: LayoutConfigData())

        image.apply {
            // Fresh LayoutParams start with zero margins, so the image margins must be set after
            // this line, as below. For example, imageWidth 80 with no imageHeight gives 80 pixels
            // by the size_44 height.
            layoutParams = LinearLayout.LayoutParams(
                item.imageWidth ?: defaultImageSize,
                item.imageHeight ?: defaultImageSize
            )
            // FIT_CENTER applies whenever the item gives no scale type.
            scaleType = item.imageScaleType ?: ImageView.ScaleType.FIT_CENTER
            setImageDataOrHide(item.imageData, item.imageAspectRatio ?: aspectRatio)
            setMarginsFromLayoutConfig(item.imageLayoutConfigData ?: LayoutConfigData())
        }

        title.setZTextDataDefault(
            ZTextData.create(
                zTextViewType = 23,
                textData = item.titleData,
                textColor = R.color.sushi_black,
            )
        )

        subtitle1.setZTextDataDefault(
            ZTextData.create(
                zTextViewType = 12,
                textData = item.subtitleData,
                textColor = R.color.sushi_grey_600,
            )
        )

        subtitle2.setZTextDataDefault(
            ZTextData.create(
                zTextViewType = 11,
                textData = item.subtitle2Data,
                textColor = R.color.sushi_grey_500
            )
        )

        rightTitle.setZTextDataDefault(
            ZTextData.create(
                zTextViewType = 21,
                textData = item.rightTitle,
                textColor = R.color.sushi_grey_800
            )
        )

        // The fill defaults to white, the radius to corner_radius_base and the stroke to
        // transparent, so an item without a border color shows none. The stroke width is always
        // dimen_point_five.
        container.setStrokedBackgroundDefault(
            bgColor = getColorFromData(context, item.backgroundColor) ?: ContextCompat.getColor(context, R.color.sushi_white),
            cornerRadius = item.backgroundCornerRadius
                ?: context.getPixelOffset(R.dimen.corner_radius_base).toFloat(),
            strokeColor = getColorFromData(context, item.borderColor) ?: ContextCompat.getColor(context, R.color.color_transparent),
            strokeWidth = context.getPixelOffset(R.dimen.dimen_point_five),
        )

        // Stored only after binding, so a click during binding still sees the previous item.
        snippetData = item
    }

}
