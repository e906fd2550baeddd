/*
 * Renders one pill button from PillRenderer data, as either a single filter item or a filter-state
 * button that counts applied filters. setData checks the payload type. A FilterItem is styled by
 * setupFilterItem and setupButtonStyle, and its clicks are routed to one of several PillListener
 * callbacks. A FilterButtonState is styled by setupFilterStateButton according to its count, and
 * its clicks send the modal key. The button is found lazily through findCachedView, so the layout
 * inflated in init must exist before the first access. The bound filterItem is the state that
 * onPrimaryAction reads for tracking and tour setup.
 */
package com.library.zomato.ordering.searchv14.viewholders

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.res.ResourcesCompat
import com.library.zomato.ordering.R
import com.library.zomato.ordering.searchv14.data.SearchData
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject.FilterButtonState
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject.FilterItem
import com.library.zomato.ordering.searchv14.renderers.PillRenderer
import com.zomato.ui.android.tour.models.GuidedTourData
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getPixelOffset
import app.ui.rv.snippets.SnippetActionCallbacks
import app.ui.animation.DataReceiver
import app.utils.ResourceUtils
import app.uikit.TrackingHelper
import app.switcher.TextBadgeDrawable
import f.b.b.a.tracking.TrackingHolder
import app.ui.icons.ButtonIcon
import app.extensions.text.format.string.utils.sanitizeText
import java.lang.ref.WeakReference

/**
 * The listener can be given here or set later; every callback is called with ?., so with no
 * listener a click only gives haptic feedback.
 */
class PillView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var pillListener: PillListener? = null
) : FrameLayout(context, attrs, defStyleAttr), SnippetActionCallbacks, DataReceiver<PillRenderer.PillData?> {

    /**
     * Both spacings feed setPadding as (left, top, right, bottom); baseSpacing replaces the left
     * inset when a trailing icon is shown.
     */
    private val macroSpacing: Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
    private val baseSpacing: Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    val contextThemeWrapper: ContextThemeWrapper = ContextThemeWrapper(context, R.style.AppTheme)
    /**
     * Font resolved through the app theme wrapper; in this class it is used as the font of the
     * count badge.
     */
    val paintTypeface: Typeface? = ResourcesCompat.getFont(contextThemeWrapper, R.font.okra_regular)
    /**
     * Non-null only while a FilterItem is bound; setData sets or clears it.
     */
    private var filterItem: FilterItem? = null

    private val zPillButton: ZButton
        get() = zPillButtonLazy.value

    /**
     * The first lookup sets the default corner radius on the button, and the second lookup hits
     * the view cache, so the same button is returned.
     */
    private val zPillButtonLazy: Lazy<ZButton> = lazy {
        (findCachedView(R.id.pillButton) as ZButton)
            .apply { setCornerRadius(defaultCornerRadius) }
        findCachedView(R.id.pillButton) as ZButton
    }

    /**
     * Read again from resources on every access rather than stored.
     */
    val defaultCornerRadius: Int
        get() = getPixelOffset(context, R.dimen.sushi_spacing_macro)

    /**
     * setupFilterItem picks which of these click callbacks to call, setupFilterStateButton calls
     * onFilterPillClicked with the modal key, and onPrimaryAction calls setUpOSTour.
     */
    interface PillListener {
        fun onFilterPillClicked(key: String?)
        fun onSuggestedPillClicked(item: FilterItem)
        fun onAppliedPillClicked(item: FilterItem)
        fun onPillClickListener(action: ActionItemData?, filterItem: FilterItem)
        fun onBottomSheetPillClicked(dialogObject: SearchData.FilterDialogObject?)
        fun setUpOSTour(ref: WeakReference<View>, data: GuidedTourData?)
    }

    init {
        // Inflates into this FrameLayout, so the button lookups in zPillButtonLazy can find
        // R.id.pillButton as a child.
        inflate(context, R.layout.layout_filter_pill, this)
    }

    // Tracks the bound filter item once and starts its guided tour, if any.
    override fun onPrimaryAction() {
        filterItem?.let { filterItem ->
            if (!filterItem.isTracked) {
                if (filterItem.trackingDataList != null) {
                    TrackingHelper.instance.trackOrder(filterItem as? TrackingHolder)
                    filterItem.isTracked = true
                }
            }
            // Unlike tracking, the tour setup runs on every call while the item has tour data.
            filterItem.guidedTourData?.let {
                // The WeakReference lets the tour setup refer to the button without holding it in
                // memory.
                pillListener?.setUpOSTour(WeakReference(zPillButton), it)
            }
        }
    }

    /**
     * The secondary action has no behaviour for pills.
     */
    override fun onSecondaryAction() {

    }

    fun setCornerRadius(radius: Int) {
        zPillButton.setCornerRadius(radius)
    }

    /**
     * colorRes is a color resource id, resolved through ResourceUtils before it is given to the
     * builder.
     */
    fun createDownArrowIcon(colorRes: Int) : Drawable? {
        val iconBuilder = ButtonIcon.IconDrawableBuilder(context)
        iconBuilder.setIconText(ResourceUtils.getString(R.string.icon_font_down_triangle_small))
        iconBuilder.setIconColor(ResourceUtils.getColor(colorRes))
        iconBuilder.setIconSize(R.dimen.sushi_textsize_400)
        return iconBuilder.build()
    }

    /**
     * No icon color is set here, so the builder's default color applies; used for prefix and
     * suffix icon codes from data.
     */
    fun createIconDrawable(iconCode: String): Drawable? {
        val iconBuilder = ButtonIcon.IconDrawableBuilder(context)
        iconBuilder.setIconText(iconCode)
        iconBuilder.setIconSize(R.dimen.sushi_textsize_200)
        return iconBuilder.build()
    }

    private fun setupFilterItem(item: FilterItem) {
        zPillButton.setText(item.textData?.text?.sanitizeText())
        zPillButton.setButtonDimension(2)

        setupButtonStyle(item)

        // Checks run in priority order: bottom sheet, then parent model id, then key. For example,
        // an item with both a bottomSheet and a parentModelID opens the bottom sheet. An item
        // where all three are empty only vibrates.
        zPillButton.setOnClickListener {
            performHaptic()
            when {
                item.bottomSheet != null -> {
                    pillListener?.onBottomSheetPillClicked(item.bottomSheet)
                }
                !item.parentModelID.isNullOrEmpty() -> {
                    pillListener?.onFilterPillClicked(item.parentModelID)
                }
                !item.key.isNullOrEmpty() -> {
                    // Keyed items go to the applied callback when already applied, otherwise to
                    // the click action if one is set, otherwise to the suggested callback.
                    when {
                        item.isApplied -> {
                            pillListener?.onAppliedPillClicked(item)
                        }
                        item.clickAction != null -> {
                            pillListener?.onPillClickListener(item.clickAction, item)
                        }
                        else -> {
                            pillListener?.onSuggestedPillClicked(item)
                        }
                    }
                }
            }
        }
    }

    private fun setupButtonStyle(item: FilterItem) {

        // Icons come from data icon codes; a missing suffix may be replaced below by a default
        // icon.
        val leftDrawable = item.textData?.prefixIcon?.code?.let { createIconDrawable(it) }

        var rightDrawable = item.textData?.suffixIcon?.code?.let { createIconDrawable(it) }

        zPillButton.apply {
            setTextFontWeight(500)
            setButtonType(0)
            setHeight(ResourceUtils.getDimensionPixelSize(R.dimen.sushi_button_medium_minheight))
        }

        // Applied pills use the selected colors from colorConfig, each falling back to a fixed
        // color when the data color is absent or cannot be resolved.
        if (item.isApplied) {
            zPillButton.apply {
                setButtonColor(getColorFromData(context, item.colorConfig?.selectedBgColor) ?: ResourceUtils.getColor(R.color.sushi_red_050))
                setTextColor(getColorFromData(context, item.colorConfig?.selectedTextColor) ?: ResourceUtils.getColor(R.color.sushi_grey_900))
                setStrokeWidthResource(R.dimen.dimen_point_seven)
                setStrokeColor(ColorStateList.valueOf(
                    getColorFromData(context, item.colorConfig?.selectedBorderColor) ?: ResourceUtils.getColor(R.color.sushi_red_500)))
                // Without text, drawable padding is zero so the icons do not sit next to an empty
                // gap.
                if (item.textData?.text.isNullOrBlank()) {
                    zPillButton.compoundDrawablePadding = 0
                } else {
                    zPillButton.compoundDrawablePadding = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
                }
            }

            // Applied pills get a default trailing icon: a down arrow for bottom-sheet items and a
            // cross icon otherwise.
            if (rightDrawable == null) {
                rightDrawable = if(item.bottomSheet!=null){
                    createDownArrowIcon(R.color.sushi_grey_050)
                }else {
                    val iconColor =  ResourceUtils.getColor(R.color.sushi_grey_900)
                    val iconBuilder = ButtonIcon.IconDrawableBuilder(context)
                    iconBuilder.setIconText(ResourceUtils.getString(R.string.icon_font_cross))
                    iconBuilder.setIconColor(iconColor)
                    iconBuilder.setIconSize(R.dimen.sushi_textsize_400)
                    iconBuilder.build()
                }
            }
            // A trailing icon switches the left padding to baseSpacing while the other sides stay
            // at macroSpacing.
            if (rightDrawable != null) {
                zPillButton.setPadding(baseSpacing, macroSpacing, macroSpacing, macroSpacing)
            } else {
                zPillButton.setPadding(macroSpacing, macroSpacing, macroSpacing, macroSpacing)
            }

            zPillButton.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, rightDrawable, null)
        } else {

            // Unapplied pills use the default colors from colorConfig, with a transparent
            // background and grey border as fallbacks.
            zPillButton.apply {
                setButtonColor(getColorFromData(context, item.colorConfig?.defaultBgColor) ?: ResourceUtils.getColor(R.color.color_transparent))
                setTextColor(getColorFromData(context, item.colorConfig?.defaultTextColor) ?: ResourceUtils.getColor(R.color.sushi_grey_900))
                setStrokeWidthResource(R.dimen.dimen_point_seven)
                setStrokeColor(ColorStateList.valueOf(
                    getColorFromData(context, item.colorConfig?.defaultBorderColor) ?: ResourceUtils.getColor(R.color.sushi_grey_300)))
            }


            // Only items with a parentModelID get a default down arrow here; other unapplied pills
            // show a trailing icon only when the data supplies one.
            if (rightDrawable == null) {
                rightDrawable = when {
                    !item.parentModelID.isNullOrEmpty() -> {
                        createDownArrowIcon(R.color.sushi_grey_050)
                    }
                    else -> null
                }
            }

            if (item.textData?.text.isNullOrBlank()) {
                zPillButton.compoundDrawablePadding = 0
            } else {
                zPillButton.compoundDrawablePadding = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
            }

            if (rightDrawable != null) {
                zPillButton.setPadding(baseSpacing, macroSpacing, macroSpacing, macroSpacing)
            } else {
                zPillButton.setPadding(macroSpacing, macroSpacing, macroSpacing, macroSpacing)
            }
            zPillButton.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, rightDrawable, null)
        }
    }

    private fun performHaptic() {
        // Feedback is enabled on the button first, so performHapticFeedback is not skipped because
        // the view has it turned off.
        zPillButton.setHapticFeedbackEnabled(true)
        zPillButton.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
    }

    /**
     * Styles the filter-state pill by its count: zero shows a neutral outline with a filter icon,
     * any other value shows red applied styling.
     */
    private fun setupFilterStateButton(buttonState: FilterButtonState) {

        val leftDrawable = buttonState.textData?.prefixIcon?.code?.let { createIconDrawable(it) }

        val rightDrawable = buttonState.textData?.suffixIcon?.code?.let { createIconDrawable(it) }

        zPillButton.setButtonType(0)
        zPillButton.setText(buttonState.textData?.text ?: "")
        zPillButton.setButtonDimension(2)
        zPillButton.setButtonColor(getColorFromData(context, buttonState.bgColor) ?: ResourceUtils.getColor(R.color.color_transparent))
        zPillButton.compoundDrawablePadding = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
        zPillButton.setTextFontWeight(500)
        zPillButton.setHeight(ResourceUtils.getDimensionPixelSize(R.dimen.sushi_button_medium_minheight))
        zPillButton.setStrokeWidthResource(R.dimen.dimen_point_seven)

        val count = buttonState.count

        var leftDrawableToApply = leftDrawable

        // Only exactly 0 takes the neutral branch; a null count falls into the applied styling.
        if (count == 0) {
            zPillButton.apply {
                setButtonColor(ResourceUtils.getColor(R.color.color_transparent))
                setTextColor(ResourceUtils.getColor(R.color.sushi_grey_900))
                setStrokeColor(ColorStateList.valueOf(
                    getColorFromData(context, buttonState.borderColor) ?: ResourceUtils.getColor(R.color.sushi_grey_300)))
            }

            zPillButton.setPadding(macroSpacing, macroSpacing, macroSpacing, macroSpacing)
        } else {
            zPillButton.apply {
                setButtonColor(ResourceUtils.getColor(R.color.sushi_red_050))
                setTextColor(ResourceUtils.getColor(R.color.sushi_grey_900))
                setStrokeColor(
                    ColorStateList.valueOf(
                        ResourceUtils.getColor(R.color.sushi_red_500)
                    )
                )
            }

            zPillButton.setPadding(baseSpacing, macroSpacing, macroSpacing, macroSpacing)
        }




        // The default filter icon or count badge is used only when the data gives no prefix icon.
        if (leftDrawable == null) {
            when {
                count == 0 -> {
                    // At zero, the countTag title color tints the filter icon and grey_900 is the
                    // fallback.
                    val iconColor = getColorFromData(context, buttonState.countTag?.title?.color) ?: ResourceUtils.getColor(R.color.sushi_grey_900)
                    val iconBuilder = ButtonIcon.IconDrawableBuilder(context)
                    iconBuilder.setIconText(ResourceUtils.getString(R.string.icon_font_filter))
                    iconBuilder.setIconColor(iconColor)
                    iconBuilder.setIconSize(R.dimen.sushi_textsize_400)
                    leftDrawableToApply = iconBuilder.build()
                }
                else -> {
                    val textColor = getColorFromData(context, buttonState.countTag?.title?.color) ?: ResourceUtils.getColor(R.color.sushi_white)
                    val bgColor = getColorFromData(context, buttonState.countTag?.bgColorData) ?: ResourceUtils.getColor(R.color.sushi_red_500)

                    // Badge showing the number of applied filters
                    leftDrawableToApply =  count?.takeIf { it > 0 }?.let {
                        TextBadgeDrawable.Builder(context)
                            .setText(it.toString())
                            .setTextSize(R.dimen.sushi_textsize_100)
                            .setTextColor(textColor)
                            .setBackgroundColor(bgColor)
                            .setFontFamily(paintTypeface)
                            .build()
                    }
                }
            }
        }

        zPillButton.setCompoundDrawablesWithIntrinsicBounds(leftDrawableToApply, null, rightDrawable, null)


        // Every click on this pill sends buttonState.modalKey, which may be null, to
        // onFilterPillClicked.
        zPillButton.setOnClickListener {
            performHaptic()
            pillListener?.onFilterPillClicked(buttonState.modalKey)
        }
    }

    /**
     * A null payload is ignored, so the view keeps whatever it showed before. filterItem is set
     * only for FilterItem and cleared for a FilterButtonState, so onPrimaryAction acts only on
     * the FilterItem that is currently bound.
     */
    override fun setData(data: PillRenderer.PillData?) {
        data?.let { pillData ->
            when (val trackingData = pillData.data) {
                is FilterItem -> {
                    setupFilterItem(trackingData)
                    // filterItem is assigned after setup completes, while for a FilterButtonState
                    // it is cleared before setup, so a stale item is not left bound.
                    filterItem = trackingData
                }
                is FilterButtonState -> {
                    filterItem = null
                    setupFilterStateButton(trackingData)
                }
                else
                -> throw IllegalStateException("Invalid FilterInterface " + pillData.data)
            }
        }
    }

    /**
     * Created on the first lookup; maps view ids to found views.
     */
    private var viewCache: HashMap<Int, View?>? = null

    // Looks up child views by id, caching each result.
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        val cache = viewCache!!
        var result: View? = cache[id]
        // A stored null counts as a miss, so an id with no matching child is searched again on
        // every call.
        if (result == null) {
            result = findViewById(id)
            cache[id] = result
        }
        return result
    }
}
