/*
 * Binds a customisation option that shows an image, name, subtitle and price texts into a
 * CustomisationViewHolder2 inflated from item_menu_customisation_group_temp_image_1.
 * createViewHolder sizes each cell from an items-per-screen resource and spanCount, and gives the
 * constructor's communicator to the holder. bindView first fills the texts and image sizes the
 * same way for every item. It then picks one of three looks (selected, available, unavailable)
 * from the item's visibility and selection flags. Available items get a CustomisationClickListener
 * on the root container, while unavailable ones get a shared no-op listener and their disabled
 * text.
 */
package app.menucart.rv.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.location.CurrencyFormatter
import app.menu.herorail.CustomisationClickListener
import app.menu.herorail.CustomisationViewHolder2
import app.menu.herorail.NoOpClickListener2
import app.rv.holders.BaseScaleRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplateWithImage1Data
import com.zomato.ui.lib.R.color
import com.zomato.ui.lib.R.dimen
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.applyParamsForNumberOfItemsFromResources
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.intDpToPixels
import com.zomato.ui.lib.utils.setImageDataOrHideDefault
import com.zomato.ui.lib.utils.setStrokedBackgroundDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

/**
 * spanCount defaults to 2 and is only read when a holder is created, so changing it affects new
 * cells but not cells already bound.
 */
class ImageGroupTemplateRenderer(
    private val communicator: CustomisationViewHolder2.CustomisationCommunicator,
    private val spanCount: Int = 2
) : BaseScaleRenderer<MenuCustomisationGroupTemplateWithImage1Data, CustomisationViewHolder2>(
    MenuCustomisationGroupTemplateWithImage1Data::class.java
) {

    /**
     * Every call rewrites each text, size, visibility, listener and background, so a recycled
     * holder keeps nothing from the option it showed before. A null holder makes the call do
     * nothing beyond super.bindView.
     */
    override fun bindView(data: MenuCustomisationGroupTemplateWithImage1Data, holder: CustomisationViewHolder2?) {
        super.bindView(data, holder)
        if (holder != null) {
           holder.titleView.setZTextDataDefault(ZTextData.create(24, TextData(data.zMenuItem.name), null, null, null, null, null, 0, color.sushi_black))
            holder.subtitleView.setZTextDataDefault(ZTextData.create(12, data.subtitle, null, null, null, null, null, 0, color.sushi_grey_600))

            // The original and discounted price lines come from templateItemConfig, so when that
            // config is null both are passed null text.
            holder.originalPriceTagView.setZTextDataDefault(ZTextData.create(12, data.zMenuItem.templateItemConfig?.subtitle2, null, null, null, null, null, 0, color.sushi_grey_400))
            // The current price only shows when price is above zero. For example, a price of 0
            // passes null text, while 150 is formatted with the item's currency, and
            // isCurrencySuffix decides which side of the number the currency goes.
            holder.currentPriceTagView.setZTextDataDefault(ZTextData.create(23, if(data.zMenuItem.price > 0) TextData(CurrencyFormatter.formatPrice(data.zMenuItem.currency, data.zMenuItem.price, data.zMenuItem.isCurrencySuffix)) else null, null, null, null, null, null, 0, color.sushi_grey_800))
            holder.discountedPriceView.setZTextDataDefault(ZTextData.create(12, data.zMenuItem.templateItemConfig?.subtitle3, null, null, null, null, null, 0, color.sushi_blue_500))
            // The dummy container's height is set from data.maxHeight, converted from dp. This
            // keeps cells the same height even when their images differ.
            holder.imageDummyContainer.layoutParams.height = data.maxHeight.intDpToPixels()
            // If the view has no layout params yet, the sizing is skipped. A missing image or
            // dimension falls back to WRAP_CONTENT, so a null selectedImage leaves the container
            // wrapping its content.
            holder.selectedImageContainer.layoutParams?.let {
                it.width = data.selectedImage?.width?.intDpToPixels()?: WRAP_CONTENT
            }
            holder.selectedImageContainer.layoutParams?.let {
                it.height = data.selectedImage?.height?.intDpToPixels()?: WRAP_CONTENT
            }
            holder.selectedImageContainer.setImageDataOrHideDefault(data.selectedImage)
            // The unselected image is sized separately from the selected one because the two
            // images can have different dimensions.
            holder.unselectedImageContainer.layoutParams?.let {
                it.width = data.unSelectedImage?.width?.intDpToPixels()?: WRAP_CONTENT
            }
            holder.unselectedImageContainer.layoutParams?.let {
                it.height = data.unSelectedImage?.height?.intDpToPixels()?: WRAP_CONTENT
            }
            holder.unselectedImageContainer.setImageDataOrHideDefault(data.unSelectedImage)

            // The visibility flag is checked before the selection flag, so an item that is not
            // visible gets the unavailable look even if it is marked selected.
            if(data.zMenuItem.getIsVisible()) {
                with(holder.rootContainer) {
                    setOnClickListener(CustomisationClickListener(
                        holder,
                        data
                    ))
                    if(data.zMenuItem.isSelected) {
                        // INVISIBLE, rather than GONE, keeps the hidden image's space in the
                        // layout, so toggling selection swaps the images without the cell changing
                        // size.
                        holder.unselectedImageContainer.visibility = View.INVISIBLE
                        holder.selectedImageContainer.visibility = View.VISIBLE
                        holder.checkBoxView.visibility = View.VISIBLE
                        // The background colour and border colour come from selectedColorConfig
                        // when they resolve, and otherwise from the red defaults. Corner radius
                        // and stroke width are read from dimension resources.
                        setStrokedBackgroundDefault(
                            fillColor = this@with.context.getColorFromData(data.selectedColorConfig?.bgColor)?: ContextCompat.getColor(this@with.context, color.sushi_red_050),
                            cornerRadius = this@with.context.resources.getDimensionPixelOffset(dimen.size_12).toFloat(),
                            strokeColor = this@with.context.getColorFromData(data.selectedColorConfig?.borderColor)?: ContextCompat.getColor(this@with.context, color.sushi_red_300),
                            strokeWidth = this@with.context.resources.getDimensionPixelOffset(dimen.dimen_point_five)
                        )
                    } else {
                        holder.unselectedImageContainer.visibility = View.VISIBLE
                        holder.selectedImageContainer.visibility = View.INVISIBLE
                        holder.checkBoxView.visibility = View.INVISIBLE
                        // Available but unselected items fall back to a white fill with a grey
                        // border when availableColorConfig gives no usable colour.
                        setStrokedBackgroundDefault(
                            fillColor = this@with.context.getColorFromData(data.availableColorConfig?.bgColor)?: ContextCompat.getColor(this@with.context, color.sushi_white),
                            cornerRadius = this@with.context.resources.getDimensionPixelOffset(dimen.size_12).toFloat(),
                            strokeColor = this@with.context.getColorFromData(data.availableColorConfig?.borderColor)?: ContextCompat.getColor(this@with.context, color.sushi_grey_300),
                            strokeWidth = this@with.context.resources.getDimensionPixelOffset(dimen.dimen_point_five)
                        )
                    }
                }
            }
            else {
                // Unavailable item: shows the disabled text and ignores clicks
                holder.titleView.setZTextDataDefault(ZTextData.create(24, TextData(data.zMenuItem.name, data.unavailableColorConfig?.titleColor), null, null, null, null, null, 0, color.sushi_black))
                // This replaces the subtitle set above with the item's disabled text, and the
                // title is re-set above using the unavailable title colour.
                holder.subtitleView.setZTextDataDefault(ZTextData.create(12, data.zMenuItem.disabledText, null, null, null, null, null, 0, color.sushi_orange_500))
                holder.unselectedImageContainer.visibility = View.VISIBLE
                holder.selectedImageContainer.visibility = View.INVISIBLE
                with(holder.rootContainer) {
                    // The listener is replaced, not cleared, so a recycled holder that was
                    // clickable loses its CustomisationClickListener.
                    setOnClickListener(NoOpClickListener2.instance)
                    holder.checkBoxView.visibility = View.INVISIBLE
                    setStrokedBackgroundDefault(
                        fillColor = this@with.context.getColorFromData(data.unavailableColorConfig?.bgColor)?: ContextCompat.getColor(this@with.context, color.sushi_white),
                        cornerRadius = this@with.context.resources.getDimensionPixelOffset(dimen.size_12).toFloat(),
                        strokeColor = this@with.context.getColorFromData(data.unavailableColorConfig?.borderColor)?: ContextCompat.getColor(this@with.context, color.sushi_grey_300),
                        strokeWidth = this@with.context.resources.getDimensionPixelOffset(dimen.dimen_point_five)
                    )
                }
            }
           holder.communicator.onItemDeselected(data)
        }
    }

    /**
     * The holder keeps the communicator passed to this renderer's constructor, and bindView reads
     * it back through holder.communicator.
     */
    override fun createViewHolder(parent: ViewGroup): CustomisationViewHolder2 {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_menu_customisation_group_temp_image_1, parent, false)
        // Cell width is derived from the items-per-screen resource and spanCount, and the height
        // is set to MATCH_PARENT.
        view.applyParamsForNumberOfItemsFromResources(dimen.items_per_screen_group_template_with_image_1, spanCount, height = ViewGroup.LayoutParams.MATCH_PARENT)
        return CustomisationViewHolder2(view, communicator)
    }
}
