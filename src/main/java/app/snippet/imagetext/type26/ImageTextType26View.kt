/*
 * Binds a tappable card with a title, a markdown subtitle, an image and a right-hand icon. On
 * click, it hands the most recently bound snippet data to an optional Interaction. The layout,
 * padding, press-scale animator and full-width layout params are set once in init; setData stores
 * the data and fills the views on every bind.
 */
package app.snippet.imagetext.type26

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26
import com.zomato.ui.lib.utils.setIconViewData
import com.zomato.ui.lib.utils.setImageDataOrHide
import com.zomato.ui.lib.utils.setMarkdownTextData
import com.zomato.ui.lib.utils.setZTextDataDefault

class ImageTextType26View @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, val interaction: Interaction? = null) :
        LinearLayout(ctx, attrs, defStyleAttr), DataReceiver<ImageTextSnippetDataType26> {
    /**
     * Kept so the click listener reads the data bound at click time, not at the time the listener
     * was set.
     */
    private var data: ImageTextSnippetDataType26? = null
    private val padding = resources.getDimensionPixelOffset(
        R.dimen.sushi_spacing_base
    )
    init {
        View.inflate(context, R.layout.layout_image_text_snippet_type_26, this)
        setPadding(padding, padding, padding, padding)
        // Applies the scale animator as the state-list animator, giving pressed-state feedback.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        // Full width and wrap-content height are set here, so a parent that adds this view without
        // its own params still gets this size.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }



    override fun setData(newData: ImageTextSnippetDataType26) {
        data = newData
        data?.let { data ->
            findViewById<ZTextView>(R.id.title).setZTextDataDefault(
                ZTextData.create(34,data.titleData, colorRes = R.color.sushi_grey_900)
            )

            findViewById<ZTextView>(R.id.subtitle1)?.setMarkdownTextData(
                ZTextData.create(22,data.subtitleData, colorRes = R.color.sushi_grey_700)
            )
            // The image view is hidden when data.imageData is absent.
            findViewById<ZRoundedImageView>(R.id.image).setImageDataOrHide(data.imageData, 1.0f)

            findViewById<ZIconFontTextView>(R.id.right_icon).setIconViewData(data.iconData)
            // Only data with a clickAction makes the card clickable. Otherwise the listener is
            // cleared so an earlier binding's click handling does not remain.
            data.clickAction?.let { actionItemData ->
                setOnClickListener {
                    interaction?.onImageTextType26ItemClicked(this@ImageTextType26View.data)
                }
            } ?: setOnClickListener(null)
        }
    }

    /**
     * Callback for taps on the card. It receives the card's stored data, which can be null.
     */
    interface Interaction {
        fun onImageTextType26ItemClicked(data: ImageTextSnippetDataType26?)
    }
}
