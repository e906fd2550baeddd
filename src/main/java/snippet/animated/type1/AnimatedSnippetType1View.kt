/*
 * Builds a vertical card that stacks an animated image, a title and a subtitle, then fills them
 * from a ZAnimatedSnippetDataType1. The init block adds the three children in that order and sets
 * their margins once. After that, setData changes only content and alignment, so it can be called
 * again on the same view without adding children or margins.
 */
package snippet.animated.type1

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ui.animation.DataReceiver
import app.ui.imagetext.ImageLottieView
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.organisms.snippets.animatedsnippets.type1.ZAnimatedSnippetDataType1
import com.zomato.ui.lib.utils.getGravityFromAlignment
import com.zomato.ui.lib.utils.setZTextDataDefault

class AnimatedSnippetType1View @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr), DataReceiver<ZAnimatedSnippetDataType1> {
    protected val animatedImage = ImageLottieView(context)
    protected val title = ZTextView(context)
    protected val subtitle = ZTextView(context)
    /**
     * Both spacings are read once at construction from the view's own context and are shared by
     * all three children's margins.
     */
    private val spacingBase = title.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    private val spacingMicro = title.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)

    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(animatedImage)
        // The image gets fresh params rather than edited ones, so its margins and centring do not
        // depend on what addView assigned.
        animatedImage.layoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT).apply {
            topMargin = spacingBase
            leftMargin = spacingBase
            rightMargin = spacingBase
            gravity = Gravity.CENTER_HORIZONTAL
        }
        // The inner animation and image views are reset to wrap their content, so the outer view
        // sizes to whichever one is showing.
        animatedImage.lottieAnimationView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        animatedImage.imageView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        addView(title)
        (title.layoutParams as? MarginLayoutParams)?.apply {
            topMargin = spacingBase
            leftMargin = spacingBase
            rightMargin = spacingBase
        }

        addView(subtitle)
        (subtitle.layoutParams as? MarginLayoutParams)?.apply {
            topMargin = spacingMicro
            leftMargin = spacingBase
            rightMargin = spacingBase
            // Only the subtitle has a bottom margin, which closes the card below the last child.
            bottomMargin = spacingBase
        }
    }

    override fun setData(data: ZAnimatedSnippetDataType1) {
        animatedImage.setData(data?.animatedImage)
        title.setZTextDataDefault(data?.titleData)
        // The same alignment drives two things: gravity places the text inside the view, and
        // layout-param gravity places the view itself within this vertical layout.
        title.gravity = data?.titleData?.textAlignment.getGravityFromAlignment()
        (title.layoutParams as? LinearLayout.LayoutParams)?.apply {
            gravity = data?.titleData?.textAlignment.getGravityFromAlignment()
        }

        subtitle.setZTextDataDefault(data?.subTitleData)
        subtitle.gravity = data?.subTitleData?.textAlignment.getGravityFromAlignment()
        (subtitle.layoutParams as? LinearLayout.LayoutParams)?.apply {
            // The subtitle repeats the title's two-level alignment, so each line can be aligned
            // independently.
            gravity = data?.subTitleData?.textAlignment.getGravityFromAlignment()
        }
    }

}
