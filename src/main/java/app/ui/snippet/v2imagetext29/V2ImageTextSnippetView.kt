/*
 * Shows a type-29 image-text snippet. init inflates the layout once and styles the image
 * container. setData restyles the root card from the item, fills the title, subtitle and left
 * image, and installs a click listener that carries that item to the interaction.
 */
package app.ui.snippet.v2imagetext29

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setImageDataOrHideDefault
import com.zomato.ui.lib.utils.setStrokedBackgroundDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

public class V2ImageTextSnippetView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: V2ImageTextInteraction? = null
) : FrameLayout(ctx, attrs, defStyle), DataReceiver<V2ImageTextSnippetDataType29?> {

    private val imageContainer: android.widget.FrameLayout get() = findViewById(R.id.imageContainer)
    private val rootContainer: android.widget.LinearLayout get() = findViewById(R.id.rootContainer)
    private val title: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.title)
    private val subTitle: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.subTitle)
    private val leftImage: com.zomato.ui.lib.atom.ZRoundedImageView get() = findViewById(R.id.leftImage)

    init {
        val view=View.inflate(context, R.layout.layout_v2_image_text_snippet_type_29, this)
        // view is this FrameLayout itself, because View.inflate returns the root when a parent is
        // given, so the white colour is set on this view.
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_white))
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        // This styling does not depend on data, so it is done once here instead of on each bind.
        imageContainer.setStrokedBackgroundDefault(
            backgroundColor = ContextCompat.getColor(imageContainer.context, R.color.sushi_red_050),
            radius = imageContainer.context.resources.getDimensionPixelOffset(R.dimen.size_8).toFloat(),
            borderColor = ContextCompat.getColor(imageContainer.context, R.color.sushi_grey_300),
            borderWidth = imageContainer.context.resources.getDimensionPixelOffset(R.dimen.border_stroke_width)
        )

    }

    override fun setData(data: V2ImageTextSnippetDataType29?) {
        // The background uses the colour getColorFromData derives from bgColor and falls back to
        // white when that call returns null.
        rootContainer.setStrokedBackgroundDefault(
            backgroundColor = rootContainer.context.getColorFromData(data?.bgColor)
                ?: ContextCompat.getColor(rootContainer.context, R.color.sushi_white),
            radius = rootContainer.context.resources.getDimensionPixelOffset(R.dimen.size_12).toFloat(),
            borderColor = ContextCompat.getColor(rootContainer.context, R.color.sushi_grey_200),
            borderWidth = rootContainer.context.resources.getDimensionPixelOffset(R.dimen.dimen_point_five)
        )

        // Every call below runs even for null data, passing the null fields through instead of
        // returning early.
        val titleTextData = ZTextData.create(23, data?.title, textColor = R.color.sushi_grey_900)
        title.setZTextDataDefault(titleTextData)

        // The subtitle's suffix icon code is read out and passed separately alongside the subtitle
        // itself.
        val subTitleTextData = ZTextData.create(
            11,
            data?.subtitle,
            suffixIconCode = data?.subtitle?.suffixIcon?.code,
            textColor = R.color.sushi_grey_500
        )
        subTitle.setZTextDataDefault(subTitleTextData)

        leftImage.setImageDataOrHideDefault(data?.imageData)

        // The listener is rebuilt on every setData because it keeps the item it is given, not a
        // reference to a field.
        setOnClickListener(V2ImageTextClickListener(this, data))

    }
}
