/*
 * Renders a stepper row for one menu item: a horizontal LinearLayout is built in code with a
 * weighted title, a price text and a ZStepper. Binding copies the item's name, price and quantity
 * into those views. It also attaches a StepperChangeListener that links the item to the
 * CartItemActionListener.
 */
package app.menucart.rv.delegates

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import app.location.CurrencyFormatter
import app.menu.herorail.StepperChangeListener
import app.menu.herorail.StepperViewHolder
import app.menucart.listeners.CartItemActionListener
import app.rv.holders.BaseScaleRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.customisation.StepperCustomisationData
import com.zomato.ui.android.textViews.ZTextView
import com.zomato.ui.lib.molecules.ZStepper
import com.zomato.ui.lib.utils.getPixelOffset

/**
 * stepperListener is a var and is read at each bind, so rows bound after a replacement use the new
 * listener.
 */
class StepperCustomisationDelegate(
    var stepperListener: CartItemActionListener
) : BaseScaleRenderer<StepperCustomisationData, StepperViewHolder>(StepperCustomisationData::class.java){

    override fun createViewHolder(parent: ViewGroup): StepperViewHolder {
        val context = parent.context
        val linearLayout = LinearLayout(parent.context).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        val bottomMargin = getPixelOffset(context, R.dimen.sushi_spacing_macro)
        val horizontalPadding = getPixelOffset(context, R.dimen.sushi_spacing_base)
        val subtitleSpacing = getPixelOffset(context, R.dimen.sushi_spacing_extra)

        val wrapParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER_VERTICAL
        }

        val stepper = ZStepper(context).apply {
            id = R.id.dish_stepper
        }

        val title = ZTextView(context).apply {
            id = R.id.titleTV
        }
        val subtitle = ZTextView(context).apply {
            id = R.id.subtitleTV
        }

        linearLayout.setPadding(horizontalPadding, 0, horizontalPadding, bottomMargin)
        subtitle.setPadding(0, 0, subtitleSpacing, 0)
        title.setPadding(0, 0, 0, 0)

        // Zero width with weight 1 makes the title take all the space left over, which pushes the
        // price and stepper to the end of the row.
        val titleParams = LinearLayout.LayoutParams(
            0,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            1.0f
        ).apply {
            gravity = Gravity.CENTER_VERTICAL
        }

        linearLayout.addView(title, titleParams)
        linearLayout.addView(subtitle, wrapParams)
        linearLayout.addView(stepper, wrapParams)

        return StepperViewHolder(linearLayout)
    }

    override fun bindView(
        item: StepperCustomisationData,
        holder: StepperViewHolder?
    ) {
        super.bindView(item, holder)

        holder?.apply {
            stepper?.count = item.zMenuItem.quantity
            // A new listener is built on every bind, wrapping this row's menu item and data.
            stepper?.setStepperInterface(StepperChangeListener(item.zMenuItem, item, stepperListener))
            titleView?.text = item.zMenuItem.name
            // Only an exact 0.0 price gives a blank text. For example, 49.0 is formatted with the
            // currency placed before or after it, as isCurrencySuffix chooses.
            if (item.zMenuItem.price == 0.0) {
                // The price view stays in the row with empty text, so its end padding still keeps
                // space before the stepper.
                subtitleView?.text = ""
            } else {
                subtitleView?.text = CurrencyFormatter.formatPrice(item.currency, item.zMenuItem.price, item.isCurrencySuffix)
            }
            item.zMenuItem.setDisplayed(true)
        }
    }

}
