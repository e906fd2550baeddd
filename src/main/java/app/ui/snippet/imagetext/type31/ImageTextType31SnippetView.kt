/*
 * Renders an image-text card from an ImageTextSnippetDataType31 model on an inflated layout. Taps
 * anywhere on the view go to an optional click listener, together with the model that was last
 * bound. setData stores the model first, so the click handler set up in init always reports the
 * latest model. A null model returns early and leaves both the stored model and the shown content
 * as they were.
 */
package app.ui.snippet.imagetext.type31

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import app.ui.animation.DataReceiver
import app.ui.rv.snippets.ImageTextType31ClickListener
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.utils.getGravityFromAlignment
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

class ImageTextType31SnippetView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ImageTextType31ClickListener? = null
) : FrameLayout(ctx, attrs, defStyleAttr), DataReceiver<ImageTextSnippetDataType31?> {

    /**
     * Each accessor calls findViewById on every read, so these views are only usable after the
     * inflate call in init has run.
     */
    private val subtitle: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.subtitle)
    private val title: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.title)
    private val seeAll: com.zomato.ui.lib.atom.ZButton get() = findViewById(R.id.seeAll)
    private val container: android.widget.FrameLayout get() = findViewById(R.id.container)
    private val image: com.zomato.ui.lib.atom.ZRoundedImageView get() = findViewById(R.id.image)
    private val imageOverlay: android.view.View get() = findViewById(R.id.imageOverlay)

    private var currentData: ImageTextSnippetDataType31? = null

    init {
        inflate(context, R.layout.layout_image_text_snippet_type_31, this)
        setOnClickListener {
           // currentData is still null if the view is tapped before any setData call.
           interaction?.onImageTextType31Click(currentData)
        }
    }

    override fun setData(newData: ImageTextSnippetDataType31?) {
        if(newData == null) return

        currentData = newData

        // currentData was assigned newData just above, so these safe calls never see null here.
        subtitle.setZTextDataDefault(ZTextData.create(13, currentData?.subtitleData))

        title.setZTextDataDefault(ZTextData.create(16, currentData?.titleData))

        val align: String? = newData.titleData?.alignment
        // Alignment falls back to START when it is missing or empty; for example, an alignment of
        // "" gives Gravity.START, while a non-empty value is mapped by getGravityFromAlignment.
        title?.gravity = if (!align.isNullOrEmpty()) getGravityFromAlignment(align) else
            Gravity.START

        if(newData.buttonData != null) {
            seeAll?.visibility = View.VISIBLE
            seeAll?.setDataWithDefaults(newData.buttonData)
        } else {
            seeAll?.visibility = View.GONE
            // With no button data the button takes no space and the container is set to ignore
            // clicks.
            container.isClickable = false
        }

        if (newData.imageData != null) {
            image?.visibility = View.VISIBLE
            image.setImageDataDefault(newData.imageData, 1f)
        } else {
            // INVISIBLE rather than GONE keeps the image's space, and an aspect ratio of 1 makes
            // that space square, so the card keeps its size without an image.
            image?.aspectRatio = 1f
            image?.visibility = View.INVISIBLE
        }

        // The overlay needs both a title and an image, and a null flag counts as required; with a
        // title and an image, a null flag gives VISIBLE and false gives GONE.
        if (newData.titleData != null && newData.imageData != null &&
            newData.isImageOverlayRequired != false) {
            imageOverlay?.visibility = View.VISIBLE
        } else {
            imageOverlay?.visibility = View.GONE
        }
    }


    companion object {
    }
}
