/*
 * The presenter for the review screen. It reads the restaurant id, a possibly preloaded review and
 * the entry source from the Bundle. loadEvdaVan then sizes image slots from the screen and
 * dimension resources and requests the review, and EvdaVanCallback writes the results back into
 * these fields. shouldShowReview depends on both the review and the pending flag, which a
 * successful reply clears.
 */
package app.evdavan.presenter

import android.os.Bundle
import app.ui.action.ActionData2
import app.ui.action.ActionData2.ActionCallback
import app.utils.ResourceHelper
import app.config.token.NetworkUtils
import app.evdavan.network.EvdaVanApi
import com.application.zomato.R
import com.application.zomato.newRestaurant.evdaVan.model.data.EvdaVan
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.zdatakit.restaurantModals.RestaurantCompact

class EvdaVanPresenter(arg: Bundle?) :
    ActionData2<EvdaVanPresenter.EvdaVanView>(arg) {

    /**
     * Falls back to 0 when the Bundle is null or has no "res_id".
     */
    var resId = DEFAULT_ID
    var evdaVan: EvdaVan? = null
    var isReviewPending = true
    var restaurant: RestaurantCompact? = null
    var fromRestaurantPage: Boolean

    /**
     * True only while a review is held and no successful fetch has cleared the flag, so a review
     * preloaded from the Bundle counts.
     */
    fun shouldShowReview() = evdaVan != null && isReviewPending

    init {
        resId = arg?.takeIf { it.containsKey("res_id") }?.getInt("res_id") ?: DEFAULT_ID

        // The as? cast gives null instead of throwing when the stored value is not an EvdaVan.
        evdaVan = arg?.takeIf { it.containsKey("editorial_review") }
            ?.getSerializable("editorial_review") as? EvdaVan

        fromRestaurantPage = arg?.run {
            containsKey("FROM_RESTAURANT_PAGE") &&
                    getBoolean("FROM_RESTAURANT_PAGE")
        } ?: false

    }

    /**
     * onCancel runs only when a review is already showable, and onComplete always runs; both
     * happen before the request is sent.
     */
    fun loadEvdaVan() {

        if (shouldShowReview()) {
            target?.onCancel()
        }
        target?.onComplete()

        val paddingSize = ResourceHelper.getDimensionPixelSize(R.dimen.review_item_spacing)
        // The full-width slot is the screen width minus the item spacing on both sides.
        val widthFull = ViewUtils.getScreenWidth() - paddingSize * 2
        val heightFull = ResourceHelper.getDimensionPixelSize(R.dimen.dimen_150)

        val gridImageSpacing = ResourceHelper.getDimensionPixelSize(R.dimen.sneak_peek_image_grid_spacing)
        // For example, a full width of 1000 px with 20 px spacing gives 490 px per half cell, and
        // integer division drops any odd pixel.
        val widthHalf = (widthFull - gridImageSpacing) / 2
        val heightHalf = heightFull

        val productImageHeight = ResourceHelper.getDimension(R.dimen.sneak_peek_product_image_height)
        // Despite its name, this holds the product image height converted from pixels to dp, and
        // it is sent as product_image_height.
        val imageAspectRatio = ViewUtils.pixelToDp(productImageHeight)

        RetrofitHelper.createService(
            EvdaVanApi::class.java
        ).fetchEvdaVan(
            resId = resId,
            widthFull = widthFull,
            heightFull = heightFull,
            widthHalf = widthHalf,
            heightHalf = heightHalf,
            productImageHeight = imageAspectRatio,
            queryMap = NetworkUtils.getVersionMap()
        ).enqueue(EvdaVanCallback(this))
    }

    interface EvdaVanView : ActionCallback {
        /** The merchant's accept (1) or reject (0) response was posted. */
        fun onActionSuccess(value: Int)

        fun onActionFailure(value: Int)
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
