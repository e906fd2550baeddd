/*
 * Turns one RestaurantHomeVHData into flat public fields for a restaurant tile's layout binding,
 * then calls notifyChange. setItem chooses pickup or delivery sources for the locality, time and
 * distance rows. It resolves every color against a default and converts loyalty image sizes from
 * dp to pixels. The three helper functions give each of the time and distance rows its title text,
 * icon glyphs and icon colors. A null item changes nothing and sends no notification. Promo colors
 * and a reset signal also go out through two SingleLiveEvent fields.
 */
package app.home.brands.tile

import android.text.TextUtils
import android.util.TypedValue
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.TextViewObject
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.RestaurantHomeVHData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.zdatakit.userModals.UserRating
import app.analytics5.SingleLiveEvent
import app.ui.SpanTextUtils
import app.utils.Prefs
import app.utils.ResourceHelper
import f.j.b.f.h.a.um
import ui.rv.snap.BaseViewModel

/**
 * View model for a restaurant tile type.
 */
class RestaurantTileViewModel : BaseViewModel<Any?>() {
    @JvmField
    var restaurantData: RestaurantHomeVHData? = null

    /**
     * Resolved once at construction. It must stay declared above cftColor, o2Color and the icon
     * color arrays, because their initializers read it in declaration order.
     */
    @JvmField
    val defaultTextColor: Int = ResourceHelper.getColor(R.color.z_text_color)

    /**
     * One shared empty array, used as the starting icon texts and returned by getIconTexts when
     * there is no icon.
     */
    @JvmField
    val emptyArray: Array<String?> = arrayOf()

    /**
     * The grey applied to the rating when the restaurant is not delivering.
     */
    @JvmField
    val defaultHexColor: String = "#525252"

    @JvmField
    var title: String? = ""

    @JvmField
    var locality: String? = ""

    @JvmField
    var cuisines: String? = ""

    @JvmField
    var cftText: String? = ""

    @JvmField
    var cftColor: Int = defaultTextColor

    @JvmField
    var o2Text: String? = ""

    @JvmField
    var o2Color: Int = defaultTextColor

    @JvmField
    var isBoosted = false

    /** Whether the tile shows its loading shimmer. */
    @JvmField
    var showShimmer = false

    @JvmField
    var extraText: String = ""

    @JvmField
    var exclusiveText: String? = ""

    @JvmField
    var rating: UserRating? = null

    /**
     * Pixel size of the loyalty image, set in setItem from the item's dp size or from a dimen
     * resource.
     */
    @JvmField
    var loyaltyImageHeight = 0

    @JvmField
    var loyaltyImageWidth = 0

    @JvmField
    var loyaltyImageUrl: String = ""

    @JvmField
    var imageUrl: String? = ""

    @JvmField
    var discount: String? = ""

    @JvmField
    var hasDiscount = false

    @JvmField
    var showDeliveryDiscount = false

    @JvmField
    var cftTitleText: CharSequence = ""

    @JvmField
    var cftIconTexts: Array<String?> = emptyArray

    /**
     * Always holds a single color, matching the single glyph in cftIconTexts.
     */
    @JvmField
    var cftIconColors: IntArray? = intArrayOf(defaultTextColor)

    @JvmField
    var distanceTitleText: CharSequence = ""

    @JvmField
    var distanceIconTexts: Array<String?>? = emptyArray

    @JvmField
    var distanceIconColors: IntArray? = intArrayOf(defaultTextColor)

    @JvmField
    var hasPromo = false

    @JvmField
    var promoBottomLeftText: String? = ""

    @JvmField
    var promoBottomRightText: String? = ""

    @JvmField
    var promoBackgroundColor = 0

    @JvmField
    var bottomLeftTextColor = 0

    @JvmField
    var bottomRightTextColor = 0

    /**
     * Read from preferences once, when the view model is created. A missing value becomes "".
     */
    @JvmField
    val dynamicImageParams: String = Prefs.getString("dynamic_image_params", null) ?: ""

    /**
     * For example, a width of 1600 px gives a height of 900 px.
     */
    @JvmField
    val imageAspectRatio: Float = 1.7777778f // 16:9, width over height

    @JvmField
    val promoLiveData: SingleLiveEvent<RestaurantHomeVHData> = SingleLiveEvent()

    /**
     * Carries the bottom-left promo background color, or null when the item has no promo object.
     */
    @JvmField
    val promoTextLiveData: SingleLiveEvent<Int?> = SingleLiveEvent()

    /**
     * Prefers the title's shortText over its text and formats the chosen one through
     * iconfont_placeholder_text_left. Returns "" when the object, its title or both texts are null
     * or empty.
     */
    fun getTitleText(textViewObject: TextViewObject?): String {
        return when {
            !TextUtils.isEmpty(textViewObject?.title?.shortText) -> ResourceHelper.getStringWithArgs(
                R.string.iconfont_placeholder_text_left, textViewObject?.title?.shortText
            )
            !TextUtils.isEmpty(textViewObject?.title?.text) -> ResourceHelper.getStringWithArgs(
                R.string.iconfont_placeholder_text_left, textViewObject?.title?.text
            )
            else -> ""
        }
    }

    /**
     * Converts the icon's hex entity text into its character, giving a one-element array.
     * Otherwise it returns the shared emptyArray.
     */
    fun getIconTexts(textViewObject: TextViewObject?): Array<String?> {
        return if (!TextUtils.isEmpty(textViewObject?.icon?.text)) {
            arrayOf(ViewUtils.hexEntityToChar(textViewObject?.icon?.text))
        } else {
            emptyArray
        }
    }

    /**
     * Always returns one color. A missing icon or color falls back to defaultTextColor.
     */
    fun getIconColors(textViewObject: TextViewObject?): IntArray {
        return intArrayOf(
            SpanTextUtils.parseColorOr(
                textViewObject?.icon?.color, defaultTextColor
            )
        )
    }

    /**
     * The cast accepts null but throws for any other type. With a null item, every field keeps its
     * previous value and no change is sent.
     */
    override fun setItem(item: Any?) {
        restaurantData = item as RestaurantHomeVHData?
        if (restaurantData != null) {
            title = restaurantData?.title
            // Locality is shown only for pickup items. A null isPickUp counts as delivery.
            locality = if (restaurantData?.isPickUp == true) {
                restaurantData?.locality
            } else {
                ""
            }
            cuisines = restaurantData?.cuisines
            cftText = restaurantData?.cftObject?.title?.text
            cftColor = SpanTextUtils.parseColorOr(
                restaurantData?.cftObject?.title?.color, defaultTextColor
            )
            o2Text = restaurantData?.o2InfoString?.text
            o2Color = SpanTextUtils.parseColorOr(
                restaurantData?.o2InfoString?.color, defaultTextColor
            )
            isBoosted = restaurantData?.isBoostedAd ?: false
            // Exclusive text is shown only when isZomatoExclusive is true. Otherwise it is "".
            exclusiveText = if (restaurantData?.isZomatoExclusive ?: false) {
                restaurantData?.zomatoExclusiveText
            } else {
                ""
            }
            rating = restaurantData?.rating
            // Only an explicit false recolors the rating, by setting both its custom color and
            // ratingColor to grey. A null flag leaves the rating's colors as they are.
            if (restaurantData?.isRestaurantDelivering == false) {
                rating?.setCustomRatingColor(defaultHexColor)
                rating?.ratingColor = defaultHexColor
            }
            loyaltyImageUrl = restaurantData?.loyaltyObj?.imageObject?.url ?: ""
            // A height given in dp is scaled by the display density: 20 dp at density 2.0 gives 40
            // px. Without a height, the max-height dimen is used.
            loyaltyImageHeight = if (restaurantData?.loyaltyObj?.imageObject?.height != null) {
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    restaurantData?.loyaltyObj?.imageObject?.height?.toFloat() ?: 0f,
                    ResourceHelper.getDisplayMetrics()
                ).toInt()
            } else {
                ResourceHelper.getDimensionPixelSize(R.dimen.home_piggy_image_max_height)
            }
            loyaltyImageWidth = if (restaurantData?.loyaltyObj?.imageObject?.width != null) {
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    restaurantData?.loyaltyObj?.imageObject?.width?.toFloat() ?: 0f,
                    ResourceHelper.getDisplayMetrics()
                ).toInt()
            } else {
                ResourceHelper.getDimensionPixelSize(R.dimen.home_piggy_image_max_width)
            }
            imageUrl = restaurantData?.imageUrl
            discount = restaurantData?.discount
            hasDiscount = !TextUtils.isEmpty(restaurantData?.discount)
            // The delivery discount needs a non-empty discount and isRestaurantDelivering to be
            // exactly true.
            showDeliveryDiscount = hasDiscount && restaurantData?.isRestaurantDelivering == true
            // The time row uses the takeaway pickup time for pickup items and ddtObject for
            // delivery items.
            val item =
                if (restaurantData?.isPickUp == true) restaurantData?.takeawayPickupTime else restaurantData?.ddtObject
            cftTitleText = getTitleText(item)
            cftIconTexts = getIconTexts(item)
            cftIconColors = getIconColors(item)
            // The distance row takes the same pickup or delivery choice, between takeawayDistance
            // and runnerObject.
            val item2 =
                if (restaurantData?.isPickUp == true) restaurantData?.takeawayDistance else restaurantData?.runnerObject
            distanceTitleText = getTitleText(item2)
            distanceIconTexts = getIconTexts(item2)
            distanceIconColors = getIconColors(item2)
            val resPromoObject = restaurantData?.resPromoObject
            promoBottomLeftText = um.I2(resPromoObject?.bottomLeft?.largeText)
            promoBottomRightText = um.I2(resPromoObject?.bottomRight?.text)
            // A promo counts as present whenever the promo object exists, even if its texts are
            // empty.
            hasPromo = resPromoObject != null
            // Falls back to the payment_background color when the bottom-right background color is
            // missing.
            promoBackgroundColor = SpanTextUtils.parseColorOr(
                resPromoObject?.bottomRight?.backgroundColor,
                ResourceHelper.getColor(R.color.payment_background)
            )
            promoTextLiveData.value = if (hasPromo) {
                SpanTextUtils.parseColorOr(
                    resPromoObject?.bottomLeft?.backgroundColor,
                    ResourceHelper.getColor(R.color.payment_background)
                )
            } else {
                null
            }
            bottomLeftTextColor = SpanTextUtils.parseColorOr(
                resPromoObject?.bottomLeft?.textColor, defaultTextColor
            )
            bottomRightTextColor = SpanTextUtils.parseColorOr(
                resPromoObject?.bottomRight?.textColor, defaultTextColor
            )
            // Reset to null on every bind, after all the fields are updated and just before
            // notifyChange.
            promoLiveData.value = null
            notifyChange()
        }
    }
}
