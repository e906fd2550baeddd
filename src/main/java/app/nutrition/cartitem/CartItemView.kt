/*
 * Shows one cart item row and reports stepper taps to an optional CartItemInteraction. setData
 * keeps the item in itemData and fills the child views from it. The stepper callbacks set in init
 * read itemData at tap time, so they act on the latest bound item, or pass null if setData last
 * received null.
 */
package app.nutrition.cartitem

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.animation.DataReceiver
import com.zomato.library.nutrition.R
import com.zomato.library.nutrition.views.cartItem.NutritionCartItemData
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTag
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.molecules.ZStepper
import com.zomato.ui.lib.utils.setIconFontViewDataDefault
import com.zomato.ui.lib.utils.setMarkdownTextData
import com.zomato.ui.lib.utils.setPaddingFromLayoutConfig
import com.zomato.ui.lib.utils.setStepperData
import com.zomato.ui.lib.utils.setZImageDataOrHideDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

class CartItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: CartItemInteraction? = null
) : ConstraintLayout(context, attrs, defStyle), DataReceiver<NutritionCartItemData?> {
    /**
     * Holds the last item passed to setData and is shared with the stepper callbacks; it is
     * replaced even when the new data is null.
     */
    private var itemData: NutritionCartItemData? = null

    init {
        inflate(context, R.layout.layout_nutrition_cart_item, this)

        findViewById<ZStepper>(R.id.stepper).apply {
            stepperV2.setDisabledColorConfig(stepperV2.DISABLED_COLOR_CONFIG_2)
            stepperV2.setEnabledNonZeroColorConfig(stepperV2.ENABLED_NON_ZERO_COLOR_CONFIG_2)
            // This empty listener takes taps on the disabled stepper and does nothing with them.
            stepperV2.disabledClickListener = View.OnClickListener { }

            // Each callback writes an actionIdentifier onto the bound item's click action before
            // handing that same item to the interaction, so the listener can read the identifier
            // from the data it receives. With no stepper data or click action, only the
            // interaction call happens.
            stepperInterface = object : ZStepper.StepperInterface {
                override fun onAddClicked() {
                    itemData?.apply {
                        stepperData?.clickAction?.apply {
                            actionIdentifier = 2
                        }
                    }
                    interaction?.onDecrement(itemData)
                }

                override fun onMaxCountReached() {}

                override fun onRemoveClicked() {
                    itemData?.apply {
                        stepperData?.clickAction?.apply {
                            actionIdentifier = 1
                        }
                    }
                    interaction?.onIncrement(itemData)
                }
            }
        }
    }

    /**
     * Applies the item's bgColor, or clears the background when it has none, so a reused view does
     * not keep an earlier item's color.
     */
    private fun setBackgroundColorToParent(data: NutritionCartItemData) {
        data.bgColor?.let {
            setBackgroundColor(it.getColor(context))
            return
        }
        background = null
    }

    override fun setData(data: NutritionCartItemData?) {
        // The item is stored before the null check, so a null item also clears the reference while
        // the child views keep whatever they last showed.
        itemData = data
        data?.apply {
            setPaddingFromLayoutConfig(paddingLayoutConfigData)
            setBackgroundColorToParent(data)
            findViewById<ZIconFontTextView>(R.id.icon).setIconFontViewDataDefault(icon)
            findViewById<ZTextView>(R.id.title).setZTextDataDefault(title)
            findViewById<ZTextView>(R.id.subtitle).setZTextDataDefault(subtitle)
            findViewById<ZTextView>(R.id.subtitle2).setMarkdownTextData(subtitle2)
            findViewById<ZTextView>(R.id.subtitle3).setMarkdownTextData(subtitle3)
            findViewById<ZTextView>(R.id.subtitle4).setZTextDataDefault(subtitle4)
            findViewById<ZTextView>(R.id.disclaimer).setZTextDataDefault(disclaimer)
            findViewById<ZStepper>(R.id.stepper).setStepperData(data.stepperData)
            findViewById<ZRoundedImageView>(R.id.image).setZImageDataOrHideDefault(data.image)
            findViewById<ZTag>(R.id.tag).setZTagDataWithVisibility(data.tagData)
        }

    }

    interface CartItemInteraction {
        fun onIncrement(data: NutritionCartItemData?)
        fun onDecrement(data: NutritionCartItemData?)
    }
}
