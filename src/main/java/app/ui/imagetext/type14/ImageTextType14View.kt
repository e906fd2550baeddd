/*
 * Inflates a fixed snippet layout into a vertical linear layout, and setData fills its image,
 * title, subtitle, tag, button, separator, vertical subtitle rows and background from the snippet
 * data. Taps on the button, and on the subtitle when a tail button exists, go to interaction with
 * snippetData as it is at tap time, so they always carry the most recently bound data. Each bind
 * resets subtitle click handling, visibility, padding and background, so a reused view does not
 * keep those from an earlier bind. Null data leaves the view as it was. Every non-null bind also
 * reports an impression.
 */
package app.ui.imagetext.type14

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZSeparator
import com.zomato.ui.lib.atom.ZTag
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.TextSizeData
import com.zomato.ui.lib.data.text.ZTagData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.getTextSizeFromData
import com.zomato.ui.lib.utils.setImageDataOrHideDefault
import com.zomato.ui.lib.utils.setMarginsFromResources
import com.zomato.ui.lib.utils.setZTextDataDefault
import app.toast.IconTextRowView
import app.ui.animation.DataReceiver

class ImageTextType14View : LinearLayout, DataReceiver<V2ImageTextSnippetDataType14?> {
    /**
     * View.inflate returns the root it is given, and this view is that root, so this field is this
     * view itself, whose background setData replaces.
     */
    private var backgroundView: View? = null
    /**
     * Holds the last non-null data passed to setData. Click handlers read it when tapped, so it is
     * null until the first bind.
     */
    var snippetData: V2ImageTextSnippetDataType14? = null
    /**
     * May be set after construction, because the handlers look it up only when they fire.
     */
    var interaction: ImageTextType14Listener? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(
        ctx: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        interaction: ImageTextType14Listener?
    ) : super(ctx, attrs, defStyleAttr) {
        // The init block has already run by this point. The button listener reads interaction on
        // each tap, so it still picks up this value.
        this.interaction = interaction
    }

    init {
        // Attaches the layout's views as children of this view.
        backgroundView = View.inflate(getContext(), R.layout.layout_v2_image_text_snippet_type_14, this)

        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL

        val button = findViewById<ZButton>(R.id.button)
        button.setOnClickListener { view: View? ->
            interaction?.onImageTextType14V2RightActionClick(snippetData)
        }

        // Padding used before any bind. setData replaces it on every non-null bind.
        setPadding(
            context.getPixelOffset(R.dimen.sushi_spacing_page_side),
            0,
            context.getPixelOffset(R.dimen.sushi_spacing_page_side),
            context.getPixelOffset(R.dimen.sushi_spacing_page_side)
        )
    }

    override fun setData(data: V2ImageTextSnippetDataType14?) {
        // With null data, everything from the previous bind stays in place, including snippetData.
        if (data == null) {
            return
        }

        this.snippetData = data

        val topImage = findViewById<ZRoundedImageView>(R.id.topImage)
        topImage.setImageDataOrHideDefault(data.imageData)

        val zTitleView = findViewById<ZTextView>(R.id.title)

        val textData = ZTextData.create(
            25,
            data.titleData
        )

        zTitleView.setZTextDataDefault(textData)

        // With a tail button, the subtitle is built by hand as a span instead of through
        // setZTextDataDefault, and the whole subtitle view becomes clickable.
        if (data.subtitleTailButton != null) {
            var buttonTextString = ""
            if (data.subtitleTailButton?.text != null) {
                val buttonTextData = data.subtitleTailButton?.text
                // A missing or empty tail text leaves buttonTextString empty, so only the subtitle
                // text shows. Otherwise a leading space separates the tail from the subtitle.
                if (buttonTextData != null && buttonTextData.isNotEmpty()) {
                    buttonTextString = " $buttonTextData"
                }
            }
            // Example: subtitle "Get 20% off" and tail "Apply" give "Get 20% off Apply", which is
            // 17 chars, and the bold span covers index 11 to 17, the space plus the tail.
            val endText: String? = data.subtitleData?.text ?: ""

            // Falls back to the regular 300 size when the subtitle has no font
            val fontSize = (data.subtitleData?.font ?: TextSizeData("regular", "300")).getTextSizeFromData()

            // A null subtitle text is passed to TextUtils.concat as an empty string, so only the
            // tail text is shown.
            val subtitle = SpannableString(TextUtils.concat(endText, buttonTextString))

            // The tail button text is appended at the end and shown in bold
            subtitle.setSpan(
                StyleSpan(Typeface.BOLD),
                subtitle.length - buttonTextString.length,
                subtitle.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val subtitleView = findViewById<ZTextView>(R.id.subtitle)
            // The size is set in pixels from the dimension resource chosen for the subtitle font,
            // because the span path skips setZTextDataDefault.
            subtitleView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.getPixelOffset(ZTextView.getTextSizeResource(fontSize)).toFloat()
            )
            // A new listener is attached on each such bind, and it reads snippetData when tapped.
            subtitleView.setOnClickListener(SubtitleTailClickListener(this))
            subtitleView.text = subtitle
        } else {
            // Without a tail button the subtitle drops the click listener from an earlier bind
            // that had one.
            val zSubtitleView = findViewById<ZTextView>(R.id.subtitle)
            zSubtitleView.setOnClickListener(null)
            val textDataSubtitle = ZTextData.create(
                13,
                data.subtitleData
            )
            zSubtitleView.setZTextDataDefault(textDataSubtitle)
        }

        // The subtitle is shown when it has text, or when a tail button and vertical subtitle rows
        // are both present. Otherwise it is hidden, even if a tail button exists.
        val subtitle = findViewById<ZTextView>(R.id.subtitle)
        subtitle.visibility = if (
            !TextUtils.isEmpty(data.subtitleData?.text) ||
            (!data.verticalSubtitle.isNullOrEmpty() && data.subtitleTailButton != null)
        ) {
            VISIBLE
        } else {
            GONE
        }


        val tagView = findViewById<ZTag>(R.id.tagView)
        tagView.setZTagDataWithVisibility(
            ZTagData.fromTagData(
                data.tagData,
                R.color.sushi_blue_050,
                defaultTextColor = R.color.sushi_black,
                defaultSizeType = 4,
                defaultBorderColor = R.color.sushi_blue_500
            )
        )
        // A null layoutConfig passes null for all four margins.
        val config = data.layoutConfig
        setMarginsFromResources(
            config?.marginStart,
            config?.marginTop,
            config?.marginEnd,
            config?.marginBottom
        )

        // Padding is reapplied on every bind, so a reused view does not keep padding from an
        // earlier config. Without a config, start, end and bottom use page-side spacing.
        if (config != null) {
            setPadding(
                context.getPixelOffset(config.paddingStart),
                context.getPixelOffset(config.paddingTop),
                context.getPixelOffset(config.paddingEnd),
                context.getPixelOffset(config.paddingBottom)
            )
        } else {
            setPadding(
                context.getPixelOffset(R.dimen.sushi_spacing_page_side),
                context.getPixelOffset(R.dimen.dimen_0),
                context.getPixelOffset(R.dimen.sushi_spacing_page_side),
                context.getPixelOffset(R.dimen.sushi_spacing_page_side)
            )
        }

        val b = findViewById<ZButton>(R.id.button)
        // The button's content comes from data.button, even when the action row is hidden below.
        b.setDataWithDefaults(data.button)

        // Separator and action row are hidden only when both tag and button are absent; otherwise
        // they are made visible again for a reused view.
        if (data.tagData == null && data.button == null) {
            val separator = findViewById<ZSeparator>(R.id.separator)
            separator.visibility = GONE

            val actionLayout = findViewById<FrameLayout>(R.id.action_layout)
            actionLayout.visibility = GONE
        } else {
            findViewById<ZSeparator>(R.id.separator).visibility = VISIBLE
            findViewById<FrameLayout>(R.id.action_layout).visibility = VISIBLE
        }

        // The vertical subtitle rows are handed to IconTextRowView to bind into their container on
        // each call.
        val verticalSubtitles = findViewById<LinearLayout>(R.id.vertical_subtitles_container)
        IconTextRowView.bindIconTexts(verticalSubtitles, data.verticalSubtitle)

        // This fires on every non-null bind, so rebinding the same data reports another
        // impression. It runs before the background is set.
        interaction?.onImageTextType14V2Impression(data)

        val gradientColorData = data.gradientColorData

        // When a gradient can be built, it becomes the background. Otherwise the background is
        // cleared, so a gradient from an earlier bind does not remain.
        val gradientDrawable = gradientColorData?.getLinearGradientColorDrawable(context)
        if (gradientDrawable != null) {
            backgroundView?.background = gradientDrawable
            return
        }
        backgroundView?.background = null
    }
}
