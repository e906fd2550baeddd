/*
 * Restaurant card view that inflates its layout and hands most binding and click handling to
 * ZResCardBaseHelper. It binds the right image, the main image's visibility and the start
 * guideline itself. At construction it loads the scale state list animator and draws a stroked,
 * rounded border around the right image container. setInteraction passes a listener on to the
 * helper.
 */
package app.ui.rescards.restaurant

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import app.ui.animation.DataReceiver
import app.ui.callbacks.BaseListener
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseHelper
import com.zomato.ui.lib.organisms.snippets.rescards.type1.SimpleRestaurantCardType1
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setStrokedBackgroundDefault
import com.zomato.ui.lib.utils.setZImageDataWithPlaceholder

class SimpleRestaurantCardView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attrs, defStyleAttr),
    DataReceiver<SimpleRestaurantCardType1?> {

    init {
        inflate(context, R.layout.layout_res_card_type_1, this)
    }

    fun setInteraction(restaurantInteraction: BaseListener) {
        helper.setRestaurantListener(restaurantInteraction)
    }
    val helper: ZResCardBaseHelper

    init {
        // This block runs after the inflating init above, because Kotlin runs initializers in
        // declaration order, so the helper and the lookup below see the inflated children.
        helper = ZResCardBaseHelper(this)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        findViewById<FrameLayout>(R.id.rightImageContainer)
            .apply {
                this.setStrokedBackgroundDefault(fillColor = ContextCompat.getColor(context, R.color.color_transparent), cornerRadius = context.getPixelOffset(R.dimen.sushi_corner_radius_large).toFloat(), strokeColor = ContextCompat.getColor(context, R.color.sushi_grey_200), strokeWidth = context.getPixelOffset(R.dimen.sushi_spacing_pico))
            }
    }

    override fun setData(data: SimpleRestaurantCardType1?) {

        // The helper binds the shared card fields; the secondary click action is passed to it
        // separately.
        helper.bindData(data, secondaryClickAction = data?.secondaryClickAction)

        findViewById<ZRoundedImageView>(R.id.rightImage).apply {
            setZImageDataWithPlaceholder(
                data = ZImageData.fromImageData(data?.rightImageData)
            )
        }

        // The image is hidden when there is no image URL and shown again when there is one, so a
        // recycled view does not keep a previous state.
        if (data?.imageData == null || data.imageData?.url.isNullOrEmpty()) {
            findViewById<ImageView>(R.id.image).visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.image).visibility = View.VISIBLE
        }

        // Reads the visibility set just above: the start guideline begins at page-side spacing
        // when the image shows and at femto spacing when it is hidden.
        val margin = if(findViewById<ImageView>(R.id.image).visibility == VISIBLE) R.dimen.sushi_spacing_page_side else R.dimen.sushi_spacing_femto
        findViewById<Guideline>(R.id.start_guideline).apply {
            setGuidelineBegin(resources.getDimensionPixelOffset(margin))
        }
    }
}
