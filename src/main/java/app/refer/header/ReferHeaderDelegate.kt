/*
 * Builds the list view holder for header snippet data: it inflates the header layout without
 * attaching it to the parent, binds a new ReferHeaderModel as the layout's data, and passes
 * binding and model together to BaseViewHolder.
 */
package app.refer.header

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.orderrating.ui.ReferHeaderBinding
import app.rv.holders.DataBindingRenderer
import com.library.tonguestun.faworderingsdk.refercompany.view.snippetreferheader.SnippetReferHeaderData
import ui.rv.snap.BaseViewHolder
import android.view.ViewGroup

class ReferHeaderDelegate : DataBindingRenderer<SnippetReferHeaderData>(SnippetReferHeaderData::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ReferHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val model = ReferHeaderModel()
        binding.setData(model)
        return BaseViewHolder<SnippetReferHeaderData, ReferHeaderModel>(binding, model)
    }
}
