/*
 * Renders KeyValueVM item rows in a recycler through data binding, giving each view holder its own
 * view model. It supports partial updates: a TextPayload sent with a change replaces only the
 * row's value text instead of forcing a full rebind.
 */
package app.infinity.keyvalue

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.DataBindingRenderer
import app.ui.binding3.GuidelineBinding
import ui.rv.snap.BaseViewHolder
import com.application.zomato.infinity.misc.viewmodels.KeyValueVM
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class KeyValueRenderer : DataBindingRenderer<UniversalRvData>(KeyValueVM.Companion.ItemData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context: Context = parent.context
        val inflater: LayoutInflater = LayoutInflater.from(context)
        val binding: GuidelineBinding = GuidelineBinding.inflate(inflater, parent, false)
        // The holder keeps this view model so that rebindView can reach it later.
        val viewModel = KeyValueVM()
        binding.setItem(viewModel)
        return KeyValueViewHolder(binding, viewModel)
    }

    class KeyValueViewHolder(binding: GuidelineBinding, val viewmodel: KeyValueVM): BaseViewHolder<KeyValueVM.Companion.ItemData, KeyValueVM>(binding, viewmodel)

    override fun rebindView(
        item: UniversalRvData,
        holder: RecyclerView.ViewHolder?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(item, holder, payloads)
        /**
         * Payloads of other types are ignored here, and if several TextPayloads arrive, the last
         * one's text is kept. The update is skipped when the holder is not a KeyValueViewHolder.
         */
        for(payload in payloads) {
            if(payload is TextPayload) {
                val textData = payload.value
                val binding = (holder as? KeyValueViewHolder)?.viewmodel
                binding?.item?.valueTextData = textData
                binding?.notifyChange()
            }
        }
    }

}
