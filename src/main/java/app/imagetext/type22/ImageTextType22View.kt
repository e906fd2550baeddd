/*
 * Shows an image-text card with a rounded image, an optional play button, a red info badge, a
 * title, three optional subtitles, a logo and a right-side button, all filled from one data
 * object. The init block inflates the layout once, wires the click listener and caches the views
 * that every bind reuses. setData then fills each part, or hides it when its data is null. setData
 * stores the data only after every view is updated, and the click listener reads that stored
 * field, so a tap before the first bind reports null. The impression callback fires once per data
 * object, guarded by that object's own isTracked flag.
 */
package app.imagetext.type22

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ImageView
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.getTextSizeFromData
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setOvalBackgroundWithStroke
import com.zomato.ui.lib.utils.setZImageDataWithPlaceholder
import com.zomato.ui.lib.utils.setZTextDataDefault

class ImageTextType22View
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ImageTextType22Listener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataReceiver<ImageTextSnippetDataType22?> {

    // Read once at construction; it is used only as the corner radius of the info badge outline.
    private val cornerRadius: Int = resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
    // Written as the last step of setData. A null bind returns early and leaves the previously
    // bound data here.
    private var data: ImageTextSnippetDataType22? = null

    private val imageView: ZRoundedImageView
    private val infoTextView: ZTextView
    private val titleTextView: ZTextView
    private val playButton: ZIconFontTextView

    init {
        inflate(context, R.layout.layout_image_text_snippet_type_22, this)
        // The listener reads the field when the tap happens, not when it is wired, so it always
        // reports the most recently bound data.
        setOnClickListener {
            interaction?.onImageTextType22Click(data)
        }
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        imageView = findViewById(R.id.image)
        // setData passes the same 0.75 ratio to setImageDataDefault again on every bind.
        imageView.aspectRatio = 0.75f
        infoTextView = findViewById(R.id.infoTextView)
        // Rounds the info badge to the view's current size. Clipping is switched on inside
        // getOutline, so it takes effect the first time the outline is queried. A view with zero
        // width or height yields an empty rect.
        infoTextView.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                if (view != null) {
                    outline?.setRoundRect(0, 0, view.width, view.height, cornerRadius.toFloat())
                    view.clipToOutline = true
                }
            }
        }
        titleTextView = findViewById(R.id.titleTextView)
        playButton = findViewById(R.id.playButton)
        // Gives the play button an oval background from the alpha-black color and a white stroke
        // of the small stroke width.
        playButton.setOvalBackgroundWithStroke(
            resources.getColor(R.color.color_black_alpha_forty_four),
            resources.getColor(R.color.sushi_white),
            resources.getDimensionPixelOffset(
                R.dimen.sushi_stoke_width_small
            )
        )
    }

    override fun setData(data: ImageTextSnippetDataType22?) {
        // A null bind changes nothing, so the views keep the previous content.
        if (data == null) return
        // The flag lives on the data object, so rebinding the same object does not fire the
        // impression again. A new object whose flag is false fires it again.
        if (!data.isTracked) {
            data.isTracked = true
            interaction?.onImageTextType22Impression(data)
        }

        imageView.setImageDataDefault(data = data.imageData, aspectRatio = 0.75f)

        val showButton = data.showPlayButton
        // Only the exact value 1 shows the button. Null, 0 or any other number hides it.
        playButton.visibility = if (showButton != null && showButton == 1) VISIBLE else GONE

        val infoText = data.infoData
        // The badge gets font 23, white text and a red background, and is hidden entirely when
        // infoData is null.
        if (infoText != null) {
            infoTextView.setZTextDataDefault(
                ZTextData.Companion.create(
                    newFont = 23,
                    textData = infoText,
                    textColor = R.color.sushi_white
                )
            )
            infoTextView.setBackgroundColor(
                resources.getColor(
                    R.color.sushi_red_600
                )
            )
            infoTextView.visibility = VISIBLE
        } else {
            infoTextView.visibility = GONE
        }

        titleTextView.setZTextDataDefault(
            ZTextData.Companion.create(
                newFont = 14, textData = data.titleData, attribute = android.R.attr.textColorPrimary
            )
        )

        // Resolves the title font to a numeric size. If titleData or its font is null, the result
        // is null.
        val font = data.titleData?.font?.let { it.getTextSizeFromData() }
        // Font size 15 falls back to the default title text size
        val customFontSize = font?.takeIf { it != 15 }

        // This runs after setZTextDataDefault and overrides the size it set. For example, a
        // resolved size of 13 uses the size resource for 13, while 15 or null both use
        // sushi_textsize_050.
        if (customFontSize != null) {
            titleTextView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.getPixelOffset(ZTextView.getTextSizeResource(customFontSize)).toFloat()
            )
        } else {
            titleTextView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.getPixelOffset(R.dimen.sushi_textsize_050).toFloat()
            )
        }
        // When titleData or its letterSpacing is missing, the spacing is 0.2.
        titleTextView.letterSpacing = data.titleData?.letterSpacing ?: 0.2f

        // The subtitle views are not cached like the fields above. They are looked up by id on
        // each bind and hidden when their data is null.
        val subtitleData = data.subtitleData
        if (subtitleData != null) {
            findViewById<ZTextView>(R.id.subtitleTextView).apply {
                setZTextDataDefault(
                    ZTextData.Companion.create(
                        newFont = 12,
                        textData = subtitleData,
                        attribute = android.R.attr.textColorSecondary
                    )
                )
                visibility = VISIBLE
            }
        } else {
            findViewById<ZTextView>(R.id.subtitleTextView).visibility = GONE
        }

        val subtitle2Data = data.subtitle2Data
        // Uses the same pattern as the first subtitle but with font 21.
        if (subtitle2Data != null) {
            findViewById<ZTextView>(R.id.subtitle2TextView).apply {
                setZTextDataDefault(
                    ZTextData.Companion.create(
                        newFont = 21,
                        textData = subtitle2Data,
                        attribute = android.R.attr.textColorSecondary
                    )
                )
                visibility = VISIBLE
            }
        } else {
            findViewById<ZTextView>(R.id.subtitle2TextView).visibility = GONE
        }

        val subtitle3Data = data.subtitle3Data
        // Uses font 2 with a fixed grey color instead of a theme attribute.
        if (subtitle3Data != null) {
            findViewById<ZTextView>(R.id.subtitle3TextView).apply {
                setZTextDataDefault(
                    ZTextData.Companion.create(
                        newFont = 2,
                        textData = subtitle3Data,
                        textColor = R.color.sushi_grey_300
                    )
                )
                visibility = VISIBLE
            }
        } else {
            findViewById<ZTextView>(R.id.subtitle3TextView).visibility = GONE
        }

        val logoData = data.logoData
        // The logo is centred without scaling and falls back to a transparent color while loading.
        if (logoData != null) {
            findViewById<ZRoundedImageView>(R.id.logo).apply {
                setZImageDataWithPlaceholder(
                    ZImageData.Companion.fromImageData(
                        data = logoData,
                        fallBackColorRes = R.color.color_transparent,
                        type = ImageView.ScaleType.CENTER
                    )
                )
                visibility = VISIBLE
            }
        } else {
            findViewById<ZRoundedImageView>(R.id.logo).visibility = GONE
        }

        // The safe call skips the button if the layout has no rightAction view. data.button is
        // passed through as is, even when it is null.
        findViewById<ZButton>(R.id.rightAction)?.setDataWithDefaults(data.button)

        // Stored last, so a tap sees the new data only once every view has been updated.
        this.data = data
    }

    companion object
}
