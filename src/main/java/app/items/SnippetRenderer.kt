/*
 * Provides data-bound view holders for NitroTextViewRvData rows: createViewHolder inflates the
 * text item layout, binds it to a fresh NitroTextItemModel and wraps the binding and model
 * together in a BaseViewHolder.
 */
package app.items

import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.DataBindingRenderer
import app.ui.binding2.ItemBinding
import app.ui.nitrotext.NitroTextItemModel
import ui.rv.snap.BaseViewHolder
import com.zomato.ui.android.R
import com.zomato.ui.android.nitro.item_nitrotextview.NitroTextViewRvData

class SnippetRenderer : DataBindingRenderer<UniversalRvData>(NitroTextViewRvData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_nitrotextview, parent, false)
        // Each holder gets its own model, assigned to the binding before the holder is built, so
        // no two holders share a model.
        val item = NitroTextItemModel()
        val binding: ItemBinding = ItemBinding.bind(view)
        binding.item = item
        return BaseViewHolder<UniversalRvData, NitroTextItemModel>(binding, item)
    }
}
