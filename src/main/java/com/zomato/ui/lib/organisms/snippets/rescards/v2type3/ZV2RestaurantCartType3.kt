/*
 * A restaurant card view that inflates its layout, rounds the image corners and hands most binding
 * to ZResCardBaseHelper. setData keeps the data in currentData, forces the rating size onto it,
 * and styles the right toggle background. It then binds through the helper, sizes or hides the
 * bottom-left image tag container, and sets the title's end margin depending on whether a rating
 * is present. The animation listener and window callbacks are looked up through the helper's card
 * provider on each access.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.switcher.TextValueListener
import app.ui.animation.DataReceiver
import app.ui.rv.snippets.SnippetActionCallbacks
import app.toast.RatingSizeConfig
import app.ui.callbacks.BaseListener
import app.ui.rescards.imagetag.ImageTagBottomContainerView
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseHelper
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.getScreenWidth
import com.zomato.ui.lib.utils.setClipRoundOutline
import com.zomato.ui.lib.utils.setMarginsFromResourcesDefault
import com.zomato.ui.lib.utils.setOvalBackgroundWithStroke

class ZV2RestaurantCartType3 @kotlin.jvm.JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(ctx, set, defStyle),
    DataReceiver<V2RestaurantCardDataType3?> {

    var currentData: V2RestaurantCardDataType3? = null

    val helper: ZResCardBaseHelper

    /**
     * Not stored here: every read goes back to the helper's card provider.
     */
    val animationPauserListener: TextValueListener
        get() = helper.getCardProvider().getAnimationPauserListener()

    val windowAwareVHImpl: SnippetActionCallbacks
        get() = helper.getCardProvider().getWindowAwareVHImpl()

    init {
        View.inflate(context, R.layout.layout_v2_res_cart_type_3, this)
        // Must follow the inflate, because the image view only exists once the layout is inflated;
        // the corners are clipped to res_card_corner_radius.
        setClipRoundOutline(findViewById<ZRoundedImageView>(R.id.image), context.getPixelOffset(R.dimen.res_card_corner_radius).toFloat())
        // Created after inflation, so the layout's children already exist when the helper receives
        // this view.
        helper = ZResCardBaseHelper(this)
        // Press feedback comes from a state list animator loaded from scale_animator.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }

    fun setInteraction(restaurantInteraction: BaseListener) {
        helper.setInteraction(restaurantInteraction)
    }

    override fun setData(type: V2RestaurantCardDataType3?) {
        // A null argument leaves the previous binding and currentData unchanged.
        if (type == null) { return }
        currentData = type

        // This writes into the caller's data object, replacing whatever rating size it arrived
        // with.
        type.ratingSize = RatingSizeConfig.getRatingSizeForRedesignedCell()

        // The oval white background is applied only when a toggle button is present.
        if (type.rightToggleButton != null) {
            findViewById<LinearLayout>(R.id.outer_right_action)?.setOvalBackgroundWithStroke(
                resources.getColor(R.color.sushi_white),
                resources.getColor(R.color.sushi_white),
                resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small))
        }

        helper.bindData(type, secondaryClickAction = type.secondaryClickAction)
        val titleTextView: ZTextView = findViewById(R.id.title)
        titleTextView.maxLines = 2

        // Tags win over image tags: a non-empty multi-tag list or any non-null bottomTags hides
        // the container, even if image tag items exist.
        if (!type.multiTagData?.tagDataList.isNullOrEmpty() || type.bottomTags != null) {
            findViewById<LinearLayout>(R.id.image_bottom_left_item_container).visibility = View.GONE
        } else if (type.imageTagBottomContainer?.items.isNullOrEmpty()) {
            findViewById<LinearLayout>(R.id.image_bottom_left_item_container).visibility = View.GONE
        } else {
            val cardHorizontalPadding = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
            // The tag container gets half of the screen width left after the side spacing
            val maxViewWidth = (context.getScreenWidth() - (2 * cardHorizontalPadding))/2
            val imageBottomLeftItemContainer = findViewById<LinearLayout>(R.id.image_bottom_left_item_container)
            val containerLayoutParams = imageBottomLeftItemContainer.layoutParams
            containerLayoutParams.width = maxViewWidth
            imageBottomLeftItemContainer.layoutParams = containerLayoutParams
            // The same width is given to the helper that fills the container, so its items are
            // laid out against the width just set.
            ImageTagBottomContainerView.addItemToLinearLayout(
            findViewById<LinearLayout>(R.id.image_bottom_left_item_container),
            type.imageTagBottomContainer, maxViewWidth)
        }
        helper.bindData(type, secondaryClickAction = type.secondaryClickAction)

        val rating = type.ratingSnippetItemData
        // Without a rating, the title keeps a page-side end margin; with a rating, its end margin
        // is zero.
        if (rating == null) {
            val marginResources= R.dimen.sushi_spacing_page_side
            findViewById<ZTextView>(R.id.title)?.setMarginsFromResourcesDefault(
            end = marginResources
        )
        } else {
            val marginResources= R.dimen.dimen_0
            findViewById<ZTextView>(R.id.title)?.setMarginsFromResourcesDefault(
                end = marginResources
            )
        }
    }
}
