/*
 * Creates holders for SnippetBenefitInfoData rows. It inflates BenefitInfoBinding without
 * attaching it to the parent, binds a new BenefitInfoViewModel as its viewModel variable, and
 * wraps both in a BaseViewHolder.
 */
package app.ui.benefitinfo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.orderrating.ui.BenefitInfoBinding
import app.rv.holders.DataBindingRenderer
import com.library.tonguestun.faworderingsdk.viewrender.snippetbenefitinfo.SnippetBenefitInfoData
import ui.rv.snap.BaseViewHolder

class BenefitInfoDelegate : DataBindingRenderer<SnippetBenefitInfoData>(SnippetBenefitInfoData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding =
            BenefitInfoBinding.inflate(
                layoutInflater,
                parent,
                false
            )

        // Each holder gets its own view model, so each row's data stays separate.
        val viewModel = BenefitInfoViewModel()
        binding.setViewModel(viewModel)

        return BaseViewHolder<SnippetBenefitInfoData, BenefitInfoViewModel>(binding, viewModel)
    }
}
