/*
 * Inflates a fixed layout and binds snippet data to its image and three text views, optionally
 * covering the image with a left-side gradient. init wires the click listener and pressed-state
 * animation once; setData fills the children on each bind and stores the data last, so a later tap
 * reports it to the optional listener.
 */
package ui.snippet.imagetext.type6

import android.animation.AnimatorInflater
import android.content.Context
import android.os.Build
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import app.ui.animation.DataReceiver

import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

class ImageTextType6View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ImageTextType6Listener? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataReceiver<ImageTextSnippetDataType6> {

    /**
     * Last bound data; a tap before the first setData passes null to the listener.
     */
    private var data: ImageTextSnippetDataType6? = null

    init {
        inflate(context, R.layout.layout_image_text_snippet_type_6, this)
        setOnClickListener { interaction?.onImageTextType6Click(data) }
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }

    /**
     * Kotlin runs property initializers and init blocks in source order, so these lookups run
     * after the layout has been inflated; moving them above init would find nothing and fail on
     * the non-null assignment.
     */
    private val title: ZTextView = findViewById(R.id.title)
    private val subtitle: ZTextView = findViewById(R.id.subtitle)
    private val subtitle2: ZTextView = findViewById(R.id.subtitle2)
    private val image: ZRoundedImageView = findViewById(R.id.image)

    override fun setData(data: ImageTextSnippetDataType6) {

        data ?: return

        image.setImageDataDefault(data.imageData)

        // View.foreground on non-FrameLayout views needs API 23, so older devices get no gradient
        // at all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Only an explicit true hides the gradient; false or null keeps it.
            if (data.shouldHideGradient == true) {
                image?.foreground = null
            } else {
                image?.foreground = ContextCompat.getDrawable(context, R.drawable.gradient_left_drawable)
            }
        }

        title.setZTextDataDefault(ZTextData.create(
            type = 25,
            textData = data.titleData,
            colorId = R.color.sushi_white
        ))

        subtitle.setZTextDataDefault(ZTextData.create(
            type = 11,
            textData = data.subtitleData,
            colorId = R.color.sushi_white
        ))

        subtitle2.setZTextDataDefault(ZTextData.create(
            type = 12,
            textData = data.subtitle2Data,
            colorId = R.color.sushi_grey_300
        ))

        // Stored after binding so the click listener reports the data now shown.
        this.data = data
    }
}
