/*
 * Binds ActionSheetButtonData rows in a RecyclerView. createViewHolder inflates the row layout and
 * hands every holder the renderer's listener. bindView fills in the texts and icon, then installs
 * a click listener that forwards the row's click action to that listener.
 */
package app.actionsheet.buttons

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.action.ActionSheetButtonData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.setIconViewData
import com.zomato.ui.lib.utils.setZTextDataDefault

class ActionSheetButtonRenderer(val actionListener: ActionButtonViewHolder.OnActionClickListener? = null) : BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>(ActionSheetButtonData::class.java) {
    override fun bindView(data: UniversalRvData, viewHolder: RecyclerView.ViewHolder?) {
        // The casts assume the renderer is registered for ActionSheetButtonData and that its
        // holders come from createViewHolder; any other type throws ClassCastException.
        val rvData : ActionSheetButtonData = data as ActionSheetButtonData
        val holder = viewHolder as ActionButtonViewHolder?
        super.bindView(rvData, holder)

        holder?.let {
            it.titleView.setZTextDataDefault(ZTextData.create(24, rvData.title, colorAttr = android.R.attr.textColorPrimary))
            it.subtitleView.setZTextDataDefault(ZTextData.create(21, rvData.subtitle, colorAttr = android.R.attr.textColorSecondary))
            it.actionButton?.setIconViewData(rvData.icon)
            // A new listener is set on each bind and replaces the previous one, so a recycled row
            // reports its current data.
            it.rootView.setOnClickListener(ButtonClickListener(it, rvData))
        }
    }


    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ActionButtonViewHolder(
                LayoutInflater.from(parent.context)
                        .inflate(R.layout.actionsbottomsheet_button_snippet, parent, false), actionListener)
    }
}
