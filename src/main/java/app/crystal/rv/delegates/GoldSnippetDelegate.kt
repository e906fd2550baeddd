/*
 * Chooses which Gold plan state a GoldPlanViewHolder shows: the current state, or the fallback
 * state once the current state's timer has run out. It also hides the section when both states are
 * null. The GoldPlanInteraction passed in is handed to every holder created here.
 */
package app.crystal.rv.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.alert.popup.GoldPlanViewHolder
import app.rv.holders.BaseScaleRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.snippets.gold.GoldSnippetDataType1

/**
 * GoldSnippetDelegate shows the Gold plan section in our RVs.
 *
 * When a fallback state is present and the current state's timer has run out, the fallback state is shown.
 */
class GoldSnippetDelegate(private val interaction: GoldPlanViewHolder.GoldPlanInteraction) :
    BaseScaleRenderer<GoldSnippetDataType1, GoldPlanViewHolder>(
        GoldSnippetDataType1::class.java
    ) {
    override fun bindView(data: GoldSnippetDataType1, holder: GoldPlanViewHolder?) {
        super.bindView(data,holder)
        holder?.let {
            if(data.fallbackState!=null){
                // The fallback is picked only when the current state has a header timer and
                // getRemainingTime reports 0 or less. For example, a remaining time of 0L shows
                // the fallback, while a current state with no timer always shows the current
                // state.
                if (data.currentState?.header?.timer != null && holder.getRemainingTime(data.currentState) <= 0L) {
                    holder.bind(data.fallbackState)
                }else{
                    holder.bind(data.currentState)
                }
            }else {
                holder.bind(data.currentState)
            }
            // Visibility is set on every bind, so a section hidden earlier becomes visible again
            // for data with a state.
            holder.itemView.visibility = if (data.currentState == null && data.fallbackState == null) View.GONE else View.VISIBLE
        }

    }

    override fun createViewHolder(group: ViewGroup): GoldPlanViewHolder {
        val itemView: View =
            LayoutInflater.from(group.context).inflate(R.layout.layout_order_tracking_gold_plan_section, group, false)
        return GoldPlanViewHolder(itemView, interaction)
    }
}
