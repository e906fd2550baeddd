/*
 * Binds a bank offer card in a horizontal restaurant list and supplies the base view model with
 * the card's size, colour, text and image layout. The LegacyItem passed in becomes the click
 * listener only if it implements BankOfferListener. Detail clicks hand the offer to that listener,
 * and primary clicks send the offer's tap tracking name.
 */
package app.home.card

import android.graphics.Color
import android.widget.ImageView
import app.bridge.AppUtils
import app.list.item.LegacyItem
import app.tracking2.TrackingHelper
import app.ui.listing.BaseHrvRestaurantViewModel
import app.util2.CommonHelpers
import app.utils.ResourceUtils
import com.application.zomato.R
import com.application.zomato.nitro.home.data.BankOffer

class BankOfferViewHolder(item: LegacyItem?) : BaseHrvRestaurantViewModel<BankOffer>() {
    private var listener: BankOfferListener? = null

    init {
        // With any other item type the listener stays null, and onDetailClick does nothing.
        if (item is BankOfferListener) {
            listener = item
        }
    }

    /**
     * The value returned is a colour: the offer's parsed background colour, or the sushi_black
     * resource when parsing gives Color.TRANSPARENT.
     */
    override fun getDefaultPadding(): Int {
        val backgroundColor = data?.innerData?.bgColor
        val color = AppUtils.parseColor(backgroundColor)
        return if (color == Color.TRANSPARENT) {
            ResourceUtils.getColor(R.color.sushi_black)
        } else {
            color
        }
    }

    override fun getWidth() = ResourceUtils.getDimensionPixelOffset(R.dimen.bank_offer_card_width)

    override fun getHeight(): Int {
        val ratio = 2
        return CommonHelpers.computeMinusProduct(R.dimen.bank_offer_card_aspect_ratio, ratio, getCardWidth())
    }

    override fun getDescriptionMaxLines(): Int {
        return 2
    }

    override fun getScaleType() = ImageView.ScaleType.FIT_CENTER

    override fun getExtraLineCount(): Int {
        return 0
    }

    override fun getBottomPadding(): Int {
        return 0
    }

    override fun onDetailClick() {
        listener?.onOfferClick(data?.innerData)
    }

    override fun onPrimaryClick() {
        TrackingHelper.sendEntityEvent(data?.innerData?.tapEname)
    }

    interface BankOfferListener {
        fun onOfferClick(data: BankOffer?)
    }
}
