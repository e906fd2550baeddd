/*
 * Renders a V2 type-28 snippet: a white title and subtitle with a background image, plus a
 * pressed-state scale animation. Construction inflates the layout and makes the view full width
 * and content height. setData binds the texts and image, then installs a fresh click listener
 * holding that data.
 */
package snippet.imagetext.v2type28

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetDataType28
import com.zomato.ui.lib.utils.setImageDataOrHideDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

class V2ImageTextType28View @JvmOverloads
constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: V2ImageTextType28Listener? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataReceiver<V2ImageTextSnippetDataType28?> {
    // There is no null check here: null data goes to every child and to the click listener, which
    // then reports null.
    override fun setData(data: V2ImageTextSnippetDataType28?) {

        (findViewById<ZTextView>(R.id.title)).setZTextDataDefault(
            ZTextData.create(
                44,
                data?.title,
                colorId = R.color.sushi_white
            )
        )

        (findViewById<ZTextView>(R.id.subtitle)).run {
            // The icon code is read from subtitle.suffixIcon but passed as prefixIconFont.
            setZTextDataDefault(
                ZTextData.create(
                    11,
                    data?.subtitle,
                    colorId = R.color.sushi_white,
                    prefixIconFont = data?.subtitle?.suffixIcon?.code,
                )
            )
            compoundDrawablePadding = context.resources.getDimensionPixelOffset(R.dimen.size_8)
        }

        (findViewById<ZRoundedImageView>(R.id.bgImage)).setImageDataOrHideDefault(
            data?.imageData,
        )

        // The view has no click handling until the first setData. Each call replaces the listener,
        // so clicks report the latest data.
        setOnClickListener(V2ImageTextType28ClickListener(this, data))
    }

    init {
        inflate(context, R.layout.layout_v2_image_text_snippet_type_28, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }
}
