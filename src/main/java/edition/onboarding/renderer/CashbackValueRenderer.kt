/*
 * Renders cashback value models by creating a CashbackValueView that is both the row view and the
 * delegate the holder forwards data to. A full bind passes the bound item to setData, while a
 * partial rebind passes only a first payload that is itself an EditionCashbackValueModel.
 */
package edition.onboarding.renderer

import android.view.ViewGroup
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import app.edition.onboarding.viewholder.CashbackValueView
import com.zomato.library.edition.onboarding.models.EditionCashbackValueModel

class CashbackValueRenderer(
    maxColumn: Int = 1,
    private val interaction: CashbackValueView.CashbackInteraction
) : CardWidthRenderer<EditionCashbackValueModel>(
    EditionCashbackValueModel::class.java
) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<EditionCashbackValueModel> {
        val view = CashbackValueView(parent.context, interaction = interaction)
        return DelegatingViewHolder(view, delegate = view)
    }

    override fun bindView(item: EditionCashbackValueModel, holder: DelegatingViewHolder<EditionCashbackValueModel>?) {
        super.bindView(item, holder)

        if (holder == null) {
            return
        }

        holder.delegate.setData(item)
    }

    override fun rebindView(item: EditionCashbackValueModel, holder: DelegatingViewHolder<EditionCashbackValueModel>?, payloads: MutableList<Any>) {
        super.rebindView(item, holder, payloads)
        (payloads.getOrNull(0) as? EditionCashbackValueModel)?.let {
            holder?.delegate?.setData(it)
        }
    }
}
