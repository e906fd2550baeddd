/*
 * Renders SpecialInstructionData items by inflating the special instruction layout through data
 * binding, giving each holder its own SpecialInstructionModel wired to the adapter's listener.
 */
package app.cart.rv.specialinstruction

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.DataBindingRenderer
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.cart.rv.items.specialinstruction.SpecialInstructionData
import app.orderrating.ui.FwItemSpecialInstructionBinding
import ui.rv.snap.BaseViewHolder

/**
 * All models this adapter creates share one listener; a null listener is allowed and is passed on
 * as null.
 */
class SpecialInstructionAdapter(val listener: SpecialInstructionModel.SpecialInstructionListener? = null) :
        DataBindingRenderer<SpecialInstructionData>(SpecialInstructionData::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        //Inflate the correct layout and create the viewmodel instance.
        val binding: FwItemSpecialInstructionBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.fw_item_special_instruction,
                parent,
                false
        )
        //Create a viewmodel instance
        val viewModel = SpecialInstructionModel(listener)
        //Provide the viewmodel to layout
        binding.setItemData(viewModel)
        return BaseViewHolder<SpecialInstructionData, SpecialInstructionModel>(binding, viewModel)
    }
}
