/*
 * Binds the parts of a pill that depend on selection: the suffix icon and the title text. The
 * delegate and the click listener both call bindPill after setting isEnabled.
 */
package app.pill

import android.view.View
import app.orderrating.ui.FwPillLayoutBinding
import app.payments.base.RatingBindingAdapters
import app.rv.holders.SimpleViewHolder
import com.library.tonguestun.faworderingsdk.viewrender.fwpill.FwPillData

class PillViewHolder(val binding: FwPillLayoutBinding, val listener: PillListener?) :
    SimpleViewHolder(binding.root) {

    fun bindPill(data: FwPillData?) {
        // The suffix icon is only shown while the pill is selected
        val suffixIcon = data?.takeIf { it.isEnabled }?.suffixIconForSelected

        suffixIcon?.let {
            binding.suffixIcon.visibility = View.VISIBLE
            RatingBindingAdapters.bindIconFont(binding.suffixIcon, it)
        } ?: kotlin.run {
            binding.suffixIcon.visibility = View.GONE
        }

        // A selected pill uses selectedTextData when present and otherwise falls back to
        // defaultTextData. Null data binds null text.
        RatingBindingAdapters.bindTextView(binding.titleText,
            if (data?.isEnabled == true && data.selectedTextData != null) {
                data.selectedTextData
            } else {
                data?.defaultTextData
            })
    }

    companion object {
        val defaultFlag = 0
    }
}
