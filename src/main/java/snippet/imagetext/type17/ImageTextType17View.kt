/*
 * Renders one type-17 image-text snippet: a rounded image at 1.31 aspect ratio, a white title and
 * subtitle, two grey subtitles, an optional tag and an optional right image. The constructor
 * inflates the layout and adds a pressed-state scale animation. It wires a click that reports the
 * last bound data to the listener and, once laid out, sizes the view to the image height. Each
 * setData call rebinds every child from the data and then records it as currentData, which the
 * click handler reads.
 */
package snippet.imagetext.type17

import android.animation.AnimatorInflater
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setMarginsFromLayoutConfig
import com.zomato.ui.lib.utils.setZTextDataDefault

/**
 * The generated overloads let it be built from XML or in code with a listener. interaction may
 * also be set later, because the click handler reads it on every click.
 */
class ImageTextType17View @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, var interaction: ImageTextType17Listener? = null) : FrameLayout(context, attrs, defStyleAttr), DataReceiver<ImageTextSnippetDataType17?> {

    // Stays null until the first non-null setData, so a click before that reports null.
    var currentData: ImageTextSnippetDataType17? = null

    init {
        inflate(context, R.layout.layout_image_text_snippet_type_17, this)
        setOnClickListener { interaction?.onImageTextType17Click(currentData) }
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)

        val imageView = findViewById<ZRoundedImageView>(R.id.image)
        imageView.cornerRadius = imageView.resources.getDimension(R.dimen.corner_radius_base)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // This ratio matches the one passed in setData, so the image keeps 1.31 both before and
        // after binding.
        imageView.aspectRatio = 1.31f

        // Once laid out, match this view's height to the image's height
        imageView.post {
            layoutParams.height = findViewById<ZRoundedImageView>(R.id.image).height
        }
    }

    override fun setData(data: ImageTextSnippetDataType17?) {
        // A null argument leaves the previous binding and currentData unchanged.
        data ?: return

        setMarginsFromLayoutConfig(this, data.layoutConfigData)

        findViewById<ZRoundedImageView>(R.id.image).setImageDataDefault(
            data.imageData,
            aspectRatio = 1.31f
        )

        // View.foreground needs API 23, so older devices get no gradient. On newer ones the bottom
        // gradient appears when either the title or the subtitle has text, and it is cleared
        // otherwise, so a reused view drops a stale gradient.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val titleText = data.titleData?.text
            val subtitleText = data.subtitleData?.text

            if (!titleText.isNullOrEmpty()) {
                findViewById<ZRoundedImageView>(R.id.image).foreground = context.getDrawable(R.drawable.gradient_bottom_rounded)
            } else if (!subtitleText.isNullOrEmpty()) {
                findViewById<ZRoundedImageView>(R.id.image).foreground = context.getDrawable(R.drawable.gradient_bottom_rounded)
            } else {
                findViewById<ZRoundedImageView>(R.id.image).foreground = null
            }
        }
        findViewById<ZTextView>(R.id.title).setZTextDataDefault(
            ZTextData.create(
                34,
                data.titleData,
                colorId = R.color.sushi_white
            )
        )
        findViewById<ZTextView>(R.id.subtitle1).setZTextDataDefault(
            ZTextData.create(
                49,
                data.subtitleData,
                colorId = R.color.sushi_white
            )
        )
        findViewById<ZTextView>(R.id.subtitle2).setZTextDataDefault(
            ZTextData.create(
                12,
                data.subtitle2Data,
                colorId = R.color.sushi_grey_300
            )
        )
        findViewById<ZTextView>(R.id.subtitle3).setZTextDataDefault(
            ZTextData.create(
                11,
                data.subtitle3Data,
                colorId = R.color.sushi_grey_300
            )
        )

        val tagData = data.tagData
        if (tagData != null && !tagData.tagText?.text.isNullOrEmpty()) {
            // The tag is shifted left by sushi_spacing_mini pixels. The else branch resets that
            // offset and hides the tag, so a reused view carries nothing over.
            findViewById<LinearLayout>(R.id.image_tag).translationX = -resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini).toFloat()
            findViewById<LinearLayout>(R.id.image_tag)?.visibility = View.VISIBLE
            findViewById<ZTextView>(R.id.image_tag_text)?.text = tagData.tagText?.text ?: ""
        } else {
            findViewById<LinearLayout>(R.id.image_tag).translationX = 0f
            findViewById<LinearLayout>(R.id.image_tag)?.visibility = View.GONE
        }

        // The right image shows only for a non-empty URL, and a null rightImageData counts as
        // empty.
        if (data.rightImageData?.url.isNullOrEmpty()) {
            findViewById<ZRoundedImageView>(R.id.rightImage).visibility = View.GONE
        } else {
            findViewById<ZRoundedImageView>(R.id.rightImage).visibility = View.VISIBLE
            findViewById<ZRoundedImageView>(R.id.rightImage).setImageDataDefault(data.rightImageData)
        }

        currentData = data
    }

    companion object
}
