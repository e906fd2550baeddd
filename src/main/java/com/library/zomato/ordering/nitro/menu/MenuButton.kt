/*
 * Shows the cart bar of a menu screen: an item count, a price with an optional struck-through old
 * price, a checkout button, a top message, a minimum-order banner and an icon. A vertical
 * LinearLayout inflates its own layout, caches the child views in a ViewHolder, and each setter
 * writes straight into those views. Some state lives in fields and is applied later. enabled is
 * turned into colours by updateCheckoutStyle. price and oldItemPrice are combined by
 * updatePriceText. menuButtonType chooses the wording in updateCountText, so it must be set before
 * the count is.
 */
package com.library.zomato.ordering.nitro.menu

import android.animation.LayoutTransition
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.utils.ResourceHelper
import app.util2.CommonHelpers
import app.order.cart.response.BounceAnimation
import app.thirdparty.vendor.sdk.internal.shared.ListUtils
import com.library.zomato.ordering.R
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getGravityFromAlignment
import com.zomato.ui.lib.utils.setZImageDataWithPlaceholder
import com.zomato.ui.lib.utils.setZTextData
import com.zomato.ui.lib.utils.setZTextDataDefault
import androidx.constraintlayout.widget.ConstraintSet as ConstraintSetBuilder

open class MenuButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, val defStyleRes:Int = 0) : LinearLayout(context, attrs, defStyle) {

    /**
     * Kept apart from the View's own enabled state, and read only by updateCheckoutStyle.
     */
    private var enabled: Boolean = false
    var viewHolder: ViewHolder
    var newSbBgColor: Int = ResourceHelper.getColor(R.color.sushi_blue_050)
    var newSbTextColor: Int = ResourceHelper.getColor(R.color.sushi_blue_500)
    /**
     * defaultSbBgColor also backs the minimum-order banner when its ColorData resolves to null.
     */
    var defaultSbBgColor: Int = ResourceHelper.getColor(R.color.sushi_black)
    var defaultSbTextColor: Int = ResourceHelper.getColor(R.color.sushi_white)
    /**
     * Used by showTopMessage when a coupon is applied, with the default pair used otherwise.
     */
    var activeSbBgColor: Int = ResourceHelper.getColor(R.color.sushi_blue_100)
    var activeSbTextColor: Int  = ResourceHelper.getColor(R.color.sushi_blue_500)
    /**
     * Java callers can write this field directly, which skips setPrice, so refreshPrice must
     * follow to redraw the text.
     */
    @JvmField
    var price = ""
    @JvmField var oldItemPrice: String = ""
    /**
     * 11 gives item wording, 14 a bare number, and any other value meal wording.
     */
    var menuButtonType: Int = 11
    var shineAnimation = BounceAnimation()

    /**
     * Inflating into this must come before the ViewHolder, which finds the inflated views by id.
     * updateCheckoutStyle needs the ViewHolder in turn, so it runs last and starts the button in
     * its disabled grey style.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_menu_button, this, true)
        orientation = VERTICAL
        // Animates changes to this layout's own children.
        this.layoutTransition = LayoutTransition()
        viewHolder = ViewHolder(this)
        updateCheckoutStyle()
    }

    open fun setCheckoutEnabled(isEnabled: Boolean) {
        this.enabled = isEnabled
        updateCheckoutStyle()
    }

    /**
     * Disabling checkoutButtonBg as well keeps its click listener from firing while the button is
     * grey.
     */
    fun updateCheckoutStyle() {
        val colorId =
            ResourceHelper.getColor(
                if (this.enabled) R.color.sushi_red_500
                else R.color.sushi_grey_200
            )
        viewHolder.checkoutButtonBg.isEnabled = enabled
        ViewUtils.setRippleBackground(
            viewHolder.checkoutButtonBg,
            colorId,
            ResourceHelper.getDimension(R.dimen.corner_radius_base),
            ResourceHelper.getColor(R.color.photo_feedback_ripple)
        )
    }

    fun setTax(taxString: String) {
    }

    /**
     * Each price setter stores its value and then rebuilds the text from both fields, so the two
     * can be set in either order.
     */
    fun setPrice(cost: String) {
        price = cost
        updatePriceText()
    }

    fun setOldItemPrice(oldItemPrice: String) {
        this.oldItemPrice = oldItemPrice
        updatePriceText()
    }

    /** Redraws the price text after price or oldItemPrice was set directly. */
    fun refreshPrice() = updatePriceText()

    fun setCheckoutClickListener(onClickListener: View.OnClickListener) {
        viewHolder.checkoutButtonBg.setOnClickListener(onClickListener)
    }

    fun setLeftTopText(data: ZTextData?) {
        setZTextDataDefault(viewHolder.itemCount, data)
    }

    fun setLeftBottomText(data: ZTextData?) {
        setZTextDataDefault(viewHolder.totalPrice, data)
    }
    fun setRightCenterText(data: ZTextData?) {
        // Hidden when data is null or its text is blank, but the data is still applied to the
        // view.
        viewHolder.nextState.setVisibility(if (data?.text?.isNotBlank() == true) View.VISIBLE else View.GONE)
        setZTextDataDefault(viewHolder.nextState, data)
    }

    fun setRightCenterTextDrawableEnd(drawableEnd: String?) {
        viewHolder.nextState.setTextDrawableEnd(drawableEnd)
    }

    fun setItemCount(count: Int) {
        updateCountText(count)
    }

    /**
     * Only stores the flag. The button keeps its look until updateCheckoutStyle or
     * setCheckoutEnabled runs.
     */
    fun setButtonEnabled(value: Boolean) {
        this.enabled = value
    }

    /**
     * The wording depends on menuButtonType. With type 11, a count of 1 uses the singular item
     * string, and 0 or 3 use the plural one. A non-empty suffix is appended: with withSeparator it
     * goes to concat3Strings with " · " between, otherwise to concatWithChar with a space.
     */
    fun updateCountText(count: Int, suffix: String? = null, withSeparator: Boolean = true) {
        val countText = when (menuButtonType) {
            11 ->
                if (count == 1) {
                    ResourceHelper.getStringWithArg(R.string.item_in_cart, count)
                } else {
                    ResourceHelper.getStringWithArg(R.string.items_in_cart, count)
                }
            14 ->
                count.toString()
            else ->
                if (count == 1) {
                    ResourceHelper.getStringWithArg(R.string.meal_in_cart, count)
                } else {
                    ResourceHelper.getStringWithArg(R.string.meals_in_cart, count)
                }
        }
        var fullText = countText
        if (suffix.isNullOrEmpty().not()) {
            fullText = if (withSeparator) {
                CommonHelpers.concat3Strings(fullText, " · ", suffix)
            } else {
                CommonHelpers.concatWithChar(fullText, ' ', suffix)
            }
        }
        viewHolder.itemCount.text = fullText
    }

    fun setNextMessage(text: String) {
        // An empty or null text falls back to the checkout string rather than leaving the label
        // blank.
        viewHolder.nextState.text = if (TextUtils.isEmpty(text)) {
            ResourceHelper.getString(R.string.checkout)
        } else {
            text
        }
    }

    fun setNextPriceFooter(footerText: String?) {
        // A null or empty footer hides the view and leaves its old text in place.
        if (footerText.isNullOrEmpty().not()){
            viewHolder.totalPriceFooter.visibility = View.VISIBLE
            viewHolder.totalPriceFooter.text = footerText
        } else {
            viewHolder.totalPriceFooter.visibility = View.GONE
        }
    }

    fun setBgColor(color: Int) {
        viewHolder.containerData.setBackgroundColor(color)
    }

    /**
     * Returns whether the message is showing. An empty message clears the text and hides the view,
     * and a coupon switches it to the active colour pair.
     */
    fun showTopMessage(message: String, isCouponApplied: Boolean) : Boolean {
        if (TextUtils.isEmpty(message)) {
            viewHolder.topMessage.text = ""
            viewHolder.topMessage.visibility = View.GONE
            return false
        }
        viewHolder.topMessage.apply {
            text = message
            val bgColor = if (isCouponApplied) activeSbBgColor else defaultSbBgColor
            val textColor = if (isCouponApplied) activeSbTextColor else defaultSbTextColor
            setBackgroundColor(bgColor)
            setTextColor(textColor)
            visibility = View.VISIBLE
        }
        return true
    }

    /**
     * Returns whether the banner is showing, and null or empty text hides it. The text colour
     * defaults to white, the gravity falls back to START without an alignment, and the background
     * falls back to defaultSbBgColor.
     */
    fun showMovText(textData: ZTextData?, colorData: ColorData?) : Boolean {
        if (TextUtils.isEmpty(textData?.text)) {
            viewHolder.movText.text = ""
            viewHolder.movContainer.visibility = View.GONE
            return false
        }
        setZTextData(viewHolder.movText, textData, ResourceHelper.getColor(R.color.sushi_white), null)
        viewHolder.movText.gravity = textData?.textAlignment?.let { alignment -> getGravityFromAlignment(alignment) } ?: Gravity.START
        val bgColor = viewHolder.movText.context.getColorFromData(colorData) ?: defaultSbBgColor
        viewHolder.movContainer.setBackgroundColor(bgColor)
        viewHolder.movContainer.visibility = View.VISIBLE
        return true
    }

    fun setSnackBarMovIconImageView(data: ZImageData?) {
        // A null or empty url hides the icon rather than loading a placeholder.
        if (TextUtils.isEmpty(data?.url)) {
            viewHolder.leftIcon.visibility = View.GONE
        } else {
            viewHolder.leftIcon.visibility = View.VISIBLE
            viewHolder.leftIcon.setZImageDataWithPlaceholder(data)
        }
    }

    // With an old price, it is shown struck through in front of the current price.
    private fun updatePriceText() {
        // The current price always comes from price, and only the struck part depends on whether
        // oldItemPrice is set.
        var regularPrice: String
        var strikePrice: String
        if (TextUtils.isEmpty(oldItemPrice)) {
            strikePrice = ""
            regularPrice = price
        } else {
            strikePrice = oldItemPrice
            regularPrice = price
        }
        val finalPriceText: CharSequence =
            if (TextUtils.isEmpty(strikePrice) || TextUtils.isEmpty(regularPrice)) {

                // With only the old price present, it is shown struck through on its own. The
                // current price alone is shown plain. With neither, the text is empty.
                if (TextUtils.isEmpty(strikePrice)) {
                    if (TextUtils.isEmpty(regularPrice)) "" else regularPrice
                } else {
                    ListUtils.asStrikethroughSpan(strikePrice)
                }
            } else {
                // Both prices are present here. With oldItemPrice "300" and price "250" the joined
                // text is "300 250". indexOf finds the first match at 0, so the span covers 0 to
                // 3. Because the old price comes first, the first match is the leading copy even
                // if the current price contains the same digits.
                val priceText = SpannableString(CommonHelpers.concatWithChar(strikePrice, ' ', regularPrice))
                val start = priceText.indexOf(strikePrice)
                priceText.setSpan(StrikethroughSpan(), start, start + strikePrice.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                priceText
            }
        viewHolder.totalPrice.text = finalPriceText
    }

    /**
     * Looks up every child view once, right after inflation, so the setters can reach them without
     * repeated findViewById calls.
     */
    inner class ViewHolder(rootview: View) {
        val topMessage: TextView = rootview.findViewById(R.id.tv_top_message)
        val nextState: ZTextView = rootview.findViewById(R.id.next_state)
        val totalPrice: ZTextView = rootview.findViewById(R.id.total_price)
        val itemCount: ZTextView = rootview.findViewById(R.id.item_count)
        val totalPriceFooter: TextView = rootview.findViewById(R.id.total_price_footer)
        val checkoutButtonBg: View = rootview.findViewById(R.id.checkout_button_bg)
        val containerData: ConstraintLayout = rootview.findViewById(R.id.container_data)
        val snackbarFrame: FrameLayout = rootview.findViewById(R.id.fl_snackbar)
        val leftIcon: ImageView = rootview.findViewById(R.id.iv_left_icon)
        val movContainer: LinearLayout = rootview.findViewById(R.id.surge_mov_container)
        val movText: ZTextView = rootview.findViewById(R.id.tv_mov)

        init {
            ConstraintSetBuilder().clone(containerData)
        }
    }

    companion object
}
