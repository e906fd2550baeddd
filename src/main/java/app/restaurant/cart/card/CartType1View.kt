/*
 * Inflates a restaurant cart card into this FrameLayout, rounds the corners of its image and the
 * top of its view switcher, and adds a state-driven scale animation. Binding, interaction and
 * switcher access all go to a ZResCardBaseHelper. That helper is created after inflation, so the
 * view it receives already holds the layout's children. setData sets the default rating size on
 * the data before the helper binds it.
 */
package app.restaurant.cart.card

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ViewSwitcher
import app.ui.callbacks.BaseListener
import app.switcher.TextValueListener
import app.toast.RatingSizeConfig
import app.snippet.types.TopRoundOutlineProvider
import app.ui.animation.DataReceiver
import app.ui.rv.snippets.SnippetActionCallbacks
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseHelper
import com.zomato.ui.lib.organisms.snippets.rescards.v2type1.V2RestaurantCardDataType1
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setClipRoundOutline

class CartType1View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr), DataReceiver<V2RestaurantCardDataType1> {
    val helper: ZResCardBaseHelper

    init {
        View.inflate(context, R.layout.layout_v2_res_cart_type_1, this)

        // The image and the switcher's top edge use the same sushi_spacing_macro radius, so their
        // corners match.
        findViewById<ZRoundedImageView>(R.id.image).setClipRoundOutline(context.getPixelOffset(R.dimen.sushi_spacing_macro))
        findViewById<ViewSwitcher>(R.id.view_switcher).apply {
            outlineProvider = TopRoundOutlineProvider(context.getPixelOffset(R.dimen.sushi_spacing_macro).toFloat())
            clipToOutline = true
        }
        helper = ZResCardBaseHelper(this@CartType1View)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }

    /**
     * Both switcher getters read through the helper's switcher container, so they reflect whatever
     * the helper last bound.
     */
    fun getWindowAwareVHImpl(): SnippetActionCallbacks? = helper.getSwitcherContainer().getWindowAwareVHImpl()

    fun getAnimationPauserListener(): TextValueListener =
        helper.getSwitcherContainer().getAnimationPauserListener()

    fun setInteraction(restaurantInteraction: BaseListener) {
        helper.setInteraction(restaurantInteraction)
    }

    override fun setData(data: V2RestaurantCardDataType1) {
        // This replaces any rating size already in the incoming data and changes the caller's
        // object, so every card of this view shows the default size.
        data?.ratingSize = RatingSizeConfig.defaultRatingSize
        helper.bindData(data, secondaryClickAction = data?.secondaryClickAction)
    }
}
