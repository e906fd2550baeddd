/*
 * Builds holders for the FAQ page's section rows. Each holder gets a freshly inflated
 * faq_section_item layout, its binding and its own FaqSectionViewModel; only the actions listener
 * is common to all rows.
 */
package app.membership.faq

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.plan.viewmodel.FaqSectionViewModel
import app.rv.holders.DataBindingRenderer
import app.ui.binding3.FaqSectionItemBinding
import com.application.zomato.R
import com.application.zomato.red.screens.search.recyclerview.ItemFaqSectionData
import ui.rv.snap.BaseViewHolder

/** One FAQ section row (faq_section_item), bound through its FaqSectionViewModel; taps go to [actions]. */
class FaqSectionRenderer(private val actions: FaqSectionViewModel.FaqSectionActions?) :
    DataBindingRenderer<ItemFaqSectionData>(ItemFaqSectionData::class.java) {

    /**
     * The layout is inflated unattached (false), because the RecyclerView adds the holder's view
     * itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = FaqSectionItemBinding(
            DataBindingUtil.getDefaultComponent(),
            LayoutInflater.from(parent.context).inflate(R.layout.faq_section_item, parent, false)
        )
        // Each holder has its own view model, so rows never share bound state.
        val viewModel = FaqSectionViewModel(actions)
        // This is set before the holder is returned, so the binding and the holder hold the same
        // view model instance.
        binding.setViewModel(viewModel)
        return BaseViewHolder<ItemFaqSectionData, FaqSectionViewModel>(binding, viewModel)
    }
}
