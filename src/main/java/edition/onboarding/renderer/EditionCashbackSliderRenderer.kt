/*
 * Binds a cashback slider model with an optional top and bottom section, each shown in its own
 * nested list inside CashbackViewHolder. The renderer lists given to the constructor go to the
 * holder when it is created. On a full bind, each section's items are mapped through
 * OnboardingSectionMapper.toSnippetList and replace that adapter's contents. On a partial rebind,
 * SectionChangePayload entries target a single position in the top or bottom adapter.
 */
package edition.onboarding.renderer

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.edition.onboarding.OnboardingSectionMapper
import app.edition.onboarding.viewholder.CashbackViewHolder
import app.rv.holders.BaseScaleRenderer
import com.zomato.library.edition.R
import com.zomato.library.edition.onboarding.models.EditionCashbackSliderModel
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class EditionCashbackSliderRenderer(
    private val topListRenderer: MutableList<in BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
    private val bottomListRenderer: MutableList<in BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>>
) : BaseScaleRenderer<EditionCashbackSliderModel, CashbackViewHolder>(EditionCashbackSliderModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): CashbackViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.list_item_edition_cashback_container,
            parent,
            false
        )
        return CashbackViewHolder(view, topListRenderer, bottomListRenderer)
    }

    override fun bindView(item: EditionCashbackSliderModel, holder: CashbackViewHolder?) {
        super.bindView(item, holder)

        if (holder == null) {
            return
        }

        val onboardingMapper = OnboardingSectionMapper
        // The dpi_1 stroke is applied only when the root background is a GradientDrawable. Its
        // colour falls back to white when the stroke colour cannot be resolved.
        val background = holder.root.background as? GradientDrawable
        background?.setStroke(holder.root.context.resources.getDimensionPixelSize(R.dimen.dpi_1),
            getColorFromData(holder.root.context, item.strokeColor) ?: ContextCompat.getColor(holder.root.context, R.color.color_white))

        item.topSection?.sectionItems?.let {
            holder.topList.visibility = View.VISIBLE
            // The adapter is cleared before adding, so rows from a previously bound model do not
            // remain in the reused holder.
            holder.topAdapter.clear()
            holder.topAdapter.addItems(onboardingMapper.toSnippetList(it) as List<UniversalRvData>)
        } ?: run {
            // The list is hidden when the item has no top section and shown again when a later
            // item has one.
            holder.topList.visibility = View.GONE
        }

        (holder.topList.background as? GradientDrawable)?.setColor(getColorFromData(holder.root.context, item.topSection?.bgColor)
            ?: ContextCompat.getColor(holder.root.context, R.color.color_white)) ?: run {
            // This branch runs only when the list background is not a GradientDrawable. In that
            // case the safe call yields null, whereas setColor returns Unit, which is non-null. In
            // both branches a missing section or colour gives white.
            holder.topList.setBackgroundColor(getColorFromData(holder.root.context, item.topSection?.bgColor)
                ?: ContextCompat.getColor(holder.root.context, R.color.color_white))
        }

        item.bottomSection?.sectionItems?.let {
            holder.bottomList.visibility = View.VISIBLE
            holder.bottomAdapter.clear()
            holder.bottomAdapter.addItems(onboardingMapper.toSnippetList(it) as List<UniversalRvData>)
        } ?: run {
            holder.bottomList.visibility = View.GONE
        }

        (holder.bottomList.background as? GradientDrawable)?.setColor(getColorFromData(holder.root.context, item.bottomSection?.bgColor)
            ?: ContextCompat.getColor(holder.root.context, R.color.color_white)) ?: run {
            // Same fallback as the top list: a flat colour is set only when the background is not
            // a GradientDrawable.
            holder.bottomList.setBackgroundColor(getColorFromData(holder.root.context, item.bottomSection?.bgColor)
                ?: ContextCompat.getColor(holder.root.context, R.color.color_white))
        }
    }

    override fun rebindView(item: EditionCashbackSliderModel, holder: CashbackViewHolder?, payloads: MutableList<Any>) {
        super.rebindView(item, holder, payloads)
        // Payloads that are not SectionChangePayload are ignored. A null holder turns the calls
        // into no-ops. The new row data is forwarded as the nested adapter's change payload for
        // that position.
        payloads.forEach {
            when (it) {
                is SectionChangePayload.TopSectionChange -> holder?.topAdapter?.notifyItemChanged(it.position, it.data)
                is SectionChangePayload.BottomSectionChange -> holder?.bottomAdapter?.notifyItemChanged(it.position, it.data)
            }
        }
    }

    /**
     * Payload types for updating one nested row. Here data is the new row and position is its
     * index in either the top or the bottom adapter.
     */
    sealed class SectionChangePayload {
        class TopSectionChange(val data: UniversalRvData, val position: Int): SectionChangePayload()
        class BottomSectionChange(val data: UniversalRvData, val position: Int): SectionChangePayload()
    }
}
