/*
 * Handles taps on a cart item's stepper. Each tap changes the bound data's count and updates the
 * stepper. At the limit it switches the right subtitle between the max-limit warning and the info
 * text. Last, it notifies the holder's listener.
 */
package app.galvotro.snippets

import f.c.a.a.a.a.models.TicketsItem
import com.application.zomato.galvotro.R
import com.application.zomato.galvotro.v2.data.GalvotroCartItemData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.molecules.ZStepper
import com.zomato.ui.lib.utils.setZTextDataDefault

class CartStepperListener(val cartItem: TicketsItem, val holder: CartItemSnippet.CartItemViewHolder, val data: GalvotroCartItemData) : ZStepper.StepperInterface {

    override fun onAddClicked() {
        data.count++
        holder.stepper!!.setCount(data.count)

        // With maxCount 3, adding from 2 to 3 shows maxLimitMsg in red. A null maxCount never
        // matches.
        if(data.count == cartItem.maxCount) {
            data.description =
                ZTextData.create(12, data.cartItem.maxLimitMsg, textColorData = R.color.sushi_red_700)
            holder.rightSubtitle?.setZTextDataDefault(data.description)
        }

        holder.listener?.onItemIncremented(data)
    }

    override fun onRemoveClicked() {
        data.count--
        holder.stepper!!.setCount(data.count)

        // count + 1 is the value before the removal. So only leaving the limit restores the info
        // text, for example going from 3 to 2 when maxCount is 3.
        if(data.count + 1 == cartItem.maxCount) {
            data.description = ZTextData.create(12, data.cartItem.info)
            holder.rightSubtitle?.setZTextDataDefault(data.description)
        }
        holder.listener?.onItemDecremented(data)
    }

    override fun onMaxCountReached() {
    }
}
