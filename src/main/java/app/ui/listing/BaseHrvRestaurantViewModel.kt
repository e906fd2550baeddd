/*
 * Supplies layout values for a card from its bound data: width, image scaling, corner radii,
 * paddings and text visibilities. Start and end padding widen for the first and last items, and
 * bottom padding makes up for text lines the card leaves empty. Subclasses supply the two click
 * actions and may override any sizing value.
 */
package app.ui.listing

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.utils.ResourceHelper
import com.zomato.ui.android.R
import com.zomato.ui.android.mvvm.data.BaseHRVRestaurantData
import com.zomato.ui.android.utils.ViewUtils
import kotlin.math.roundToInt
import ui.rv.snap.BaseViewModel

abstract class BaseHrvRestaurantViewModel<T>() : BaseViewModel<Any?>() {
    var data: BaseHRVRestaurantData<T>? = null

    /**
     * Card width is 40% of ViewUtils.getScreenWidth(), rounded; for 1080 this gives 432.
     */
    open fun getCardWidth(): Int = (ViewUtils.getScreenWidth() * 0.4f).roundToInt()

    open fun getScaleType() = ImageView.ScaleType.CENTER_CROP

    open fun getDescriptionMaxLines() = 1

    open fun getExtraLineCount() = 1

    open fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    open fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    open fun getDefaultPadding() = 0

    /** The colour behind the card's image (its rounded corners), seen while the image loads. */
    open fun getBackgroundColor(): Int = ResourceHelper.getColor(R.color.sushi_grey_100)

    open fun getCornerRadii() = floatArrayOf(
        ResourceHelper.getDimension(R.dimen.corner_radius_small),
        ResourceHelper.getDimension(R.dimen.corner_radius_small),
        ResourceHelper.getDimension(R.dimen.corner_radius_small),
        ResourceHelper.getDimension(R.dimen.corner_radius_small),
        0f,
        0f,
        0f,
        0f
    )

    /**
     * firstDataItem must be exactly true for side padding; false, null, or null data give the
     * smaller padding.
     */
    open fun getStartPadding() = ResourceHelper.getDimensionPixelOffset(
        data?.firstDataItem.takeIf { it == true }?.let {
            R.dimen.nitro_side_padding
        } ?: R.dimen.nitro_vertical_padding_6
    )

    open fun getEndPadding() = ResourceHelper.getDimensionPixelOffset(
        if (data?.lastDataItem == true) {
            R.dimen.nitro_side_padding
        } else {
            R.dimen.nitro_vertical_padding_6
        }
    )

    // Pads for the lines that are left empty compared with the total line count
    open fun getBottomPadding(): Int {
        val lineCount: Int = data?.lineCount ?: 0
        val adjustedCount = getTotalLineCount() - lineCount
        // Example: lineCount 2 with locality and description both empty gives a total of 4, so
        // adjustedCount is 2, and because the card has lines padCount becomes 3. With null data,
        // lineCount is 0 and the same empties give padCount 2.
        val padCount = if (adjustedCount != 0 && lineCount > 0) adjustedCount + 1 else adjustedCount
        return if (padCount > 0) ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_between_padding_small) * padCount else 0
    }

    override fun setItem(item: Any?) {
        // A non-null item that is not a BaseHRVRestaurantData makes this cast throw; null simply
        // clears data before notifyChange.
        data = item as BaseHRVRestaurantData<T>?
        notifyChange()
    }

    abstract fun onPrimaryClick()

    abstract fun onDetailClick()

    fun getLocalityVisibility(): Int {
        return if (TextUtils.isEmpty(data?.resLocalityVerbose)) View.GONE else View.VISIBLE
    }

    /**
     * Adds the reserved line counts of each hidden text block to the data's own count; with
     * neither hidden it equals lineCount.
     */
    fun getTotalLineCount(): Int {
        var totalCount: Int = data?.lineCount ?: 0
        if (getLocalityVisibility() == View.GONE) {
            totalCount += getExtraLineCount()
        }

        if (getDescriptionVisibility() == View.GONE) {
            totalCount += getDescriptionMaxLines()
        }

        return totalCount
    }

    fun getDescriptionVisibility(): Int {
        return if (TextUtils.isEmpty(data?.descriptionText)) View.GONE else View.VISIBLE
    }
}
