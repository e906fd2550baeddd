/*
 * Builds a card in code: an image filling the frame under a bottom gradient, with a vertical
 * column of title, subtitle and description laid over its bottom edge, then binds snippet data
 * into them. init creates, styles and stacks all children once; setData only refills content and
 * can be called again on reuse. The click listener reads the data field at tap time, so it reports
 * whatever setData stored last.
 */
package ui.snippet.imagetext.type7

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import app.ui.animation.DataReceiver

import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

class ImageTextType7View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, var interaction: ImageTextType7Listener? = null) : FrameLayout(context, attrs, defStyleAttr), DataReceiver<ImageTextSnippetDataType7> {
    /**
     * Null until setData runs, so an early tap reports null.
     */
    private var data: ImageTextSnippetDataType7? = null
    private val image = ZRoundedImageView(context)
    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)
    private val subtitle2 = ZTextView(context)
    /**
     * Used as the text column's margin on all four sides.
     */
    private val spacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    // Shared by all three text views
    private val childParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        setOnClickListener { interaction?.onImageTextType7Click(data) }
        image.layoutParams = ViewGroup.MarginLayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT)
        // Black fills the frame wherever the image has not drawn, for example while it loads.
        image.setBackgroundColor(Color.BLACK)
        image.cornerRadius = image.resources.getDimension(R.dimen.corner_radius_base)
        // Keep this ratio equal to the one passed in setData, or the frame and the loaded image
        // will disagree on height.
        image.aspectRatio = 1.46f
        // Foreground drawables on non-FrameLayout views need API 23, so older devices show the
        // image without the gradient.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            val drawable = image.context.getDrawable(R.drawable.gradient_bottom_rounded)
            image.foreground = drawable
        }
        addView(image)
        val textContainer = LinearLayout(context)
        val containerParams = LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT)
        containerParams.setMargins(spacing,spacing,spacing,spacing)
        // Bottom gravity keeps the text column over the darkened bottom of the image at any text
        // height.
        containerParams.gravity = Gravity.BOTTOM
        textContainer.layoutParams = containerParams
        textContainer.orientation = LinearLayout.VERTICAL
        // Call order sets stacking order in the vertical column: title, then subtitle, then
        // description.
        setTitleView(textContainer)
        setSubTitle(textContainer)
        setDescription(textContainer)
        addView(textContainer)
    }

    private fun setDescription(textContainer: LinearLayout) {
        subtitle2.setTextColor(ContextCompat.getColor(subtitle2.context, R.color.sushi_grey_300))
        subtitle2.setTextViewType(12)
        childParams.gravity = Gravity.BOTTOM
        textContainer.addView(subtitle2,childParams)
    }

    private fun setSubTitle(textContainer: LinearLayout) {
        subtitle.setTextColor(ContextCompat.getColor(subtitle.context, R.color.sushi_white))
        subtitle.setTextViewType(11)
        textContainer.addView(subtitle,childParams)
    }

    private fun setTitleView(textContainer: LinearLayout) {
        title.setTextColor(ContextCompat.getColor(title.context, R.color.sushi_white))
        title.setTextViewType(25)
        textContainer.addView(title,childParams)
    }

    /**
     * Unlike the other views, data is stored before the children are filled.
     */
    override fun setData(data: ImageTextSnippetDataType7) {
        data ?: return
        this.data = data
        image.setImageDataDefault(data.imageData, aspectRatio = 1.46f)
        // Title is held to one line and the subtitle to two, so the column grows only through the
        // description.
        title.setZTextDataDefault(ZTextData.create(
            type = 25,
            textData = data.titleData,
            colorId = R.color.sushi_white,
            maxLines = 1
        ))
        subtitle.setZTextDataDefault(ZTextData.create(
            type = 11,
            textData = data.subtitleData,
            colorId = R.color.sushi_white,
            maxLines = 2
        ))
        subtitle2.setZTextDataDefault(ZTextData.create(
            type = 12,
            textData = data.subtitle2Data,
            colorId = R.color.sushi_grey_300
        ))
    }
}
