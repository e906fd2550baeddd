/*
 * Binds one customisation option card within a group. bindView casts the row data to
 * MenuCustomisationGroupTemplate1Data and paints a CustomisationViewHolder. createViewHolder
 * inflates the card and sizes it from a dimension resource and count. Each bind picks one of three
 * looks: out of stock, available and selected, or available and unselected. Colours come from the
 * data's colour configs, falling back to fixed palette colours. Available cards route clicks to
 * CustomisationItemClickListener, out-of-stock cards get a no-op listener, and every bind ends by
 * handing the data to the communicator.
 */
package app.menucart.rv.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.location.CurrencyFormatter
import app.menu.herorail.CustomisationItemClickListener
import app.menu.herorail.CustomisationViewHolder
import app.menu.herorail.NoOpClickListener
import app.rv.holders.BaseScaleRenderer
import app.utils.ResourceHelper
import com.library.zomato.ordering.R.layout
import com.library.zomato.ordering.R.string
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplate1Data
import com.zomato.ui.lib.R.color
import com.zomato.ui.lib.R.dimen
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.applyParamsForNumberOfItemsFromResources
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.setStrokedBackgroundDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

/**
 * count defaults to 2 and only feeds the sizing call in createViewHolder.
 */
class CustomisationGroupTemplate1Presenter(
    private val communicator: CustomisationViewHolder.CustomisationCommunicator,
    private val count: Int = 2
) : BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>(MenuCustomisationGroupTemplate1Data::class.java) {

    override fun bindView(data: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        // The base class is built with MenuCustomisationGroupTemplate1Data::class.java, so only
        // that type is expected here and the cast is not guarded.
        data as MenuCustomisationGroupTemplate1Data
        val castedHolder = holder as? CustomisationViewHolder
        // The base bind runs even when the holder is null or of another type; only after it does
        // the method stop.
        super.bindView(data, castedHolder)
        castedHolder ?: return

        with(castedHolder) {
            titleView.setZTextDataDefault(
                ZTextData.create(
                    24,
                    data = TextData(data.zMenuItem.name),
                    textColor = color.sushi_black
                )
            )
            // A price of zero or below gives null text, so a free option shows no price rather
            // than a formatted zero; isCurrencySuffix decides which side of the number the
            // currency goes.
            priceView.setZTextDataDefault(
                ZTextData.create(
                    format = 23,
                    data = if (data.zMenuItem.price > 0)
                        TextData(CurrencyFormatter.formatWithCurrency(data.zMenuItem.currency,
                            data.zMenuItem.price,
                            data.zMenuItem.isCurrencySuffix)) else null,
                    textColor = color.sushi_grey_800
                )
            )
            // subtitle3 fills the discounted price and subtitle2 the original price tag; a null
            // templateItemConfig leaves both with null text.
            discountedPriceView.setZTextDataDefault(
                ZTextData.create(
                    format = 12,
                    data = data.zMenuItem.templateItemConfig?.subtitle3,
                    textColor = color.sushi_blue_500
                )
            )
            originalPriceTagView.setZTextDataDefault(
                ZTextData.create(
                    format = 12,
                    data = data.zMenuItem.templateItemConfig?.subtitle2,
                    textColor = color.sushi_grey_400
                )
            )
            // The hidden copy of the title takes at least data.maxLines lines, and INVISIBLE keeps
            // it in the layout, so that height counts toward the card's size while the real title
            // shows whatever length it needs.
            dummyTitleView.minLines = data.maxLines
            dummyTitleView.setZTextDataDefault(
                ZTextData.create(
                    format = 24,
                    data = TextData(data.zMenuItem.name),
                    textColor = color.sushi_black
                )
            )
            dummyTitleView.visibility = View.INVISIBLE
            // Every branch sets each visibility, listener and background again, because a recycled
            // holder would otherwise keep the state of the item it showed before.
            if (data.zMenuItem.isVisible) {
                priceContainer.visibility = View.VISIBLE
                outOfStockTagView.visibility = View.GONE
                priceView.visibility = View.VISIBLE
                // On available cards the title colour is read from selectedColorConfig whether or
                // not the item is selected, falling back to black.
                titleView.setTextColor(titleView.context.getColorFromData(data.selectedColorConfig?.titleColor)
                    ?: ContextCompat.getColor(titleView.context, color.sushi_black))

                rootContainer.setOnClickListener(CustomisationItemClickListener(this, data))

                // Selected cards show the check box and use selectedColorConfig, with light red
                // fill and red border as fallbacks; radius and stroke width are the same in all
                // three looks.
                if (data.zMenuItem.isSelected) {
                    checkBoxView.visibility = View.VISIBLE
                    rootContainer.setStrokedBackgroundDefault(
                        bgColor = rootContainer.context.getColorFromData(data.selectedColorConfig?.bgColor) ?: ContextCompat.getColor(rootContainer.context, color.sushi_red_050),
                        radius = rootContainer.context.resources.getDimensionPixelOffset(dimen.size_12).toFloat(),
                        borderColor = rootContainer.context.getColorFromData(data.selectedColorConfig?.borderColor) ?: ContextCompat.getColor(rootContainer.context, color.sushi_red_300),
                        strokeWidth = rootContainer.context.resources.getDimensionPixelOffset(dimen.dimen_point_five)
                    )
                } else {
                    // INVISIBLE rather than GONE keeps the check box's space, so the card does not
                    // shift between selected and unselected states.
                    checkBoxView.visibility = View.INVISIBLE
                    rootContainer.setStrokedBackgroundDefault(
                        bgColor = rootContainer.context.getColorFromData(data.availableColorConfig?.bgColor) ?: ContextCompat.getColor(rootContainer.context, color.sushi_white),
                        radius = rootContainer.context.resources.getDimensionPixelOffset(dimen.size_12).toFloat(),
                        borderColor = rootContainer.context.getColorFromData(data.availableColorConfig?.borderColor) ?: ContextCompat.getColor(rootContainer.context, color.sushi_grey_300),
                        strokeWidth = rootContainer.context.resources.getDimensionPixelOffset(dimen.dimen_point_five)
                    )
                }
            } else {
                priceContainer.visibility = View.GONE
                outOfStockTagView.visibility = View.VISIBLE
                // The out-of-stock tag shows disabledText when the item has one, otherwise the
                // out-of-stock string resource.
                outOfStockTagView.setZTextDataDefault(
                    ZTextData.create(
                        format = 22,
                        data = data.zMenuItem.disabledText
                            ?: TextData(ResourceHelper.getString(string.ordersdk_menu_out_of_stock)),
                        textColor = color.sushi_orange_500
                    )
                )
                priceView.visibility = View.GONE
                titleView.setTextColor(titleView.context.getColorFromData(data.unavailableColorConfig?.titleColor)
                    ?: ContextCompat.getColor(titleView.context, color.sushi_grey_400))
                // The no-op listener replaces any listener left from a previous bind, so tapping
                // an out-of-stock card does nothing.
                rootContainer.setOnClickListener(NoOpClickListener)
                checkBoxView.visibility = View.INVISIBLE
                rootContainer.setStrokedBackgroundDefault(
                    bgColor = rootContainer.context.getColorFromData(data.unavailableColorConfig?.bgColor) ?: ContextCompat.getColor(rootContainer.context, color.sushi_white),
                    radius = rootContainer.context.resources.getDimensionPixelOffset(dimen.size_12).toFloat(),
                    borderColor = rootContainer.context.getColorFromData(data.unavailableColorConfig?.borderColor) ?: ContextCompat.getColor(rootContainer.context, color.sushi_grey_300),
                    strokeWidth = rootContainer.context.resources.getDimensionPixelOffset(dimen.dimen_point_five)
                )
            }
            // This call is made on every bind, whichever of the three looks was applied.
            communicator.onCustomisationUnchecked(data)
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The view is not attached to parent here; RecyclerView attaches it itself.
        val view = inflater.inflate(layout.item_menu_customisation_group_temp_1, parent, false)
        // Sizes the card from the items_per_screen_group_template_1 dimension and count before the
        // holder is built.
        view.applyParamsForNumberOfItemsFromResources(dimen.items_per_screen_group_template_1, count, marginTop = -1)
        return CustomisationViewHolder(view, communicator)
    }
}
