/*
 * Binds an AddInstructionData item into an editable instruction row held by
 * AddInstructionViewHolder. The image, title and subtitle are filled first, then the text field is
 * reset to the item's text. After that, the field is either locked for inactive items or given a
 * hint, a line limit, an optional length counter and a focus state. The InstructionListener passed
 * in is handed to each holder in createViewHolder, so the holder, not this delegate, reacts to
 * edits. The private View extensions at the end do the view lookups used throughout bindView.
 */
package app.crystal.rv.delegates

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.alert.popup.AddInstructionViewHolder
import app.rv.holders.BaseScaleRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.AddInstructionData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setZTextDataDefault
/**
 * An AddInstructionDelegate renders an AddInstructionData object.
 */
class AddInstructionDelegate(private val interaction: AddInstructionViewHolder.InstructionListener) :
    BaseScaleRenderer<AddInstructionData, AddInstructionViewHolder>(AddInstructionData::class.java) {
    override fun bindView(
        data: AddInstructionData,
        holder: AddInstructionViewHolder?
    ) {
        super.bindView(data, holder)
        holder?.let { viewHolder ->
            viewHolder.previousText = data.identifier
            viewHolder.instructionData = data
            // Without image data the image view is hidden rather than left showing a picture from
            // an earlier bind.
            data.image?.let {image->
                viewHolder.itemView.image.setImageDataDefault(image)
                viewHolder.itemView.image.visibility = View.VISIBLE
            } ?: kotlin.run {
                viewHolder.itemView.image.visibility = View.GONE
            }
            viewHolder.itemView.title?.setZTextDataDefault(ZTextData.create(24, data.title, colorAttr = android.R.attr.textColorPrimary))
            viewHolder.itemView.subtitle1?.setZTextDataDefault(ZTextData.create(22, data.subtitle1, colorAttr = android.R.attr.textColorSecondary))

            // A null instructionText empties the field, so a recycled holder does not keep text
            // typed for another item.
            data.instructionText?.let { instructionText ->
                viewHolder.itemView.edit_text.editText.text = SpannableStringBuilder(instructionText)
            } ?: kotlin.run {
                viewHolder.itemView.edit_text.editText.text = SpannableStringBuilder("")
            }

            //  Setting up the item for inactive state
            if(data.isInactive){
                // An inactive item is only made non-editable; its hint, line limit, counter and
                // focus keep whatever an earlier bind set on this reused view.
                viewHolder.itemView.edit_text.setEditable(false)
            }else{
                viewHolder.itemView.edit_text.setEditable(true)
                // Setting Hint for placeholder
                viewHolder.itemView.edit_text.editText.hint = data.placeholder

                // Making the edit text multiline
                viewHolder.itemView.edit_text.setMaxLines(5)

                // Setting counter max length if present
                data.maxTextLength?.toInt()?.let{maxTextLength->
                    viewHolder.itemView.edit_text.setCounterMaxLength(maxTextLength)
                    // With a maxTextLength of 200, the counter limit becomes 200 and the counter
                    // is shown. A null maxTextLength turns the counter off instead.
                    viewHolder.itemView.edit_text.setCounterEnabled(true)
                } ?: kotlin.run {
                    viewHolder.itemView.edit_text.setCounterEnabled(false)
                }

                // Making the edittext focused first at start else do not focus on the edit text
                if(data.shouldBeFocusedAtStart){
                    // This runs on every bind, not just the first, so rebinding a focused-at-start
                    // item takes focus again.
                    viewHolder.itemView.edit_text.requestFocus()
                }else{
                    viewHolder.itemView.edit_text.clearFocus()
                }
            }
        }
    }
    override fun createViewHolder(parent: ViewGroup): AddInstructionViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_add_instructions, parent, false)
        // The params that inflate derived from the parent are replaced with full width and
        // wrap-content height.
        itemView.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT)
        return AddInstructionViewHolder(itemView, interaction)
    }

}

// Views of item_add_instructions, looked up by id.
private val View.image: com.zomato.ui.android.imageViews.ZImageView get() = findViewById(R.id.image)
private val View.title: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.title)
private val View.subtitle1: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.subtitle1)
/**
 * Each access runs findViewById again, so bindView repeats the lookup every time it uses
 * edit_text.
 */
private val View.edit_text: com.zomato.ui.lib.molecules.ZTextInputField get() = findViewById(R.id.edit_text)
