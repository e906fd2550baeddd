/*
 * Binds the special-instructions row: each created holder gets the delegate's instruction
 * listener, and bindView chooses between showing the placeholder title and the entered
 * instruction. It moves the text and toggles the cross icon to match, then applies optional
 * padding from the data's layout config.
 */
package app.cart.delegates

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.cart.billing.holders.SpecialInstructionViewHolder
import app.rv.holders.BaseScaleRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartSpecialInstructionsData
import com.zomato.ui.lib.utils.setPaddingFromLayoutConfig

class CartSpecialInstructionsDelegate(private val instructionsClickListener: SpecialInstructionViewHolder.InstructionActionListener) :
    BaseScaleRenderer<CartSpecialInstructionsData, SpecialInstructionViewHolder>(
        CartSpecialInstructionsData::class.java
    ) {

    override fun bindView(
        data: CartSpecialInstructionsData,
        holder: SpecialInstructionViewHolder?
    ) {
        super.bindView(data, holder)
        holder?.run {
            // A null or empty instruction shows the title centred with the cross hidden; otherwise
            // the instruction text is aligned to the start with the cross visible.
            if (TextUtils.isEmpty(data?.specialIntruction)) {
                specialInstructionText.setLinkText(data?.title)
                crossIcon.visibility = View.GONE
                (specialInstructionText.layoutParams as RelativeLayout.LayoutParams).run {
                    // Each branch first removes the other branch's rule, so a recycled view never
                    // holds both alignment rules at once.
                    removeRule(RelativeLayout.ALIGN_PARENT_START)
                    addRule(RelativeLayout.CENTER_HORIZONTAL)
                    specialInstructionText.layoutParams = this
                }
            } else {
                specialInstructionText.setLinkText(data?.specialIntruction)
                crossIcon.visibility = View.VISIBLE
                (specialInstructionText.layoutParams as RelativeLayout.LayoutParams).run {
                    removeRule(RelativeLayout.CENTER_HORIZONTAL)
                    addRule(RelativeLayout.ALIGN_PARENT_START)
                    specialInstructionText.layoutParams = this
                }
            }
            data?.let {
                // Padding is applied only when layoutConfigData is non-null; otherwise return@let
                // leaves the padding from an earlier bind untouched.
                setPaddingFromLayoutConfig(
                    itemView,
                    it.layoutConfigData ?: return@let
                )
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): SpecialInstructionViewHolder {
        val instructionView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_special_instruction, parent, false)
        return SpecialInstructionViewHolder(instructionView, instructionsClickListener)
    }
}
