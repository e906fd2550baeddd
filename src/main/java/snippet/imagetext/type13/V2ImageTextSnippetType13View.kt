/*
 * Card view that inflates its own layout and binds a V2ImageTextSnippetDataType13 in setData: the
 * title text, a gradient background when one is supplied, the image and an optional right button.
 * setData stores the data so the button's click listener can pass it to the Interaction given at
 * construction. Child views are looked up lazily, so inflation in init must come before their
 * first use.
 */
package snippet.imagetext.type13

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.utils.setImageDataOrHide
import com.zomato.ui.lib.utils.setZTextDataDefault
import android.widget.ImageView
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView

class V2ImageTextSnippetType13View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : FrameLayout(ctx, attrs, defStyleAttr), DataReceiver<V2ImageTextSnippetDataType13> {

    private var data: V2ImageTextSnippetDataType13? = null
    private val title: ZTextView by lazy { findViewById<ZTextView>(R.id.title) }
    private val pro_snippet_root_view: View by lazy { findViewById<View>(R.id.pro_snippet_root_view) }
    private val image: ImageView by lazy { findViewById<ImageView>(R.id.image) }
    /**
     * Nullable, so binding skips the button when the layout has none.
     */
    private val rightAction: ZButton? by lazy { findViewById<ZButton>(R.id.rightAction) }

    companion object {}

    init {
        // Fills this view with its children, which the lazy lookups above depend on.
        View.inflate(context, R.layout.layout_v2_image_text_snippet_type_13, this)

        stateListAnimator =
            AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)

        context.resources.getDimensionPixelOffset(R.dimen.stepper_stroke_width)
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun setData(data: V2ImageTextSnippetDataType13) {
        if (data == null) return
        this.data = data
        title.setZTextDataDefault(ZTextData.Companion.create(22, this.data?.titleData))
        (this.data?.gradientColorData)
            ?.getLinearGradientColorDrawable(context)?.let {
                // Without gradient data or a drawable, the background is cleared, so no gradient
                // from earlier data remains.
                pro_snippet_root_view.background = it
            } ?: pro_snippet_root_view.run { background = null }
        image.setImageDataOrHide(this.data?.imageData, 1f)
        rightAction?.setDataWithDefaults(data.rightButton)
        // The listener reads the data field at click time, so it passes the data from the latest
        // setData call.
        rightAction?.setOnClickListener { interaction?.onV2Type13ItemClicked(this@V2ImageTextSnippetType13View.data) }
    }

    interface Interaction {
        fun onV2Type13ItemClicked(data: V2ImageTextSnippetDataType13?)
    }
}
