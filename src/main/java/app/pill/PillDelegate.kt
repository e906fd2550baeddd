/*
 * Renders FwPillData rows as pill views in a RecyclerView. On each bind it resets the pill's
 * enabled flag from the listener's selection and attaches a PillClickListener that toggles that
 * flag. It then styles the container background, padding and prefix icon before PillViewHolder
 * binds the suffix icon and title.
 */
package app.pill

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.orderrating.ui.FwPillLayoutBinding
import app.payments.base.RatingBindingAdapters
import app.rv.holders.BaseScaleRenderer
import app.utils.ResourceHelper
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.viewrender.fwpill.FwPillData
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class PillDelegate(private val listener: PillListener? = null) : BaseScaleRenderer<FwPillData, PillViewHolder>(FwPillData::class.java) {

    override fun bindView(data: FwPillData, viewHolder: PillViewHolder?) {
        val pillData = data as FwPillData
        val holder = viewHolder as PillViewHolder?

        super.bindView(pillData, holder)

        // With no holder, the data is left unchanged and nothing is bound.
        holder ?: return

        // The listener's answer replaces whatever flag a click set, so a rebind shows the
        // listener's selection. With no listener, the pill binds as unselected.
        pillData.isEnabled = holder.listener?.isPillSelected(pillData.key) ?: false


        holder.binding.container.setOnClickListener(PillClickListener(holder, pillData))

        // Selected pills use their own bgColor and unselected ones white; both get a grey stroke.
        RatingBindingAdapters.bindBackground(
            holder.binding.container,
            if (pillData.isEnabled) {
                pillData.bgColor
            } else ColorData("white", "100"),
            ColorData("grey", "200"),
            strokeWidth = ResourceHelper.getDimension(R.dimen.sushi_spacing_micro).toInt().toFloat(),
            cornerRadiusPx = ResourceHelper.getDimension(R.dimen.bubble_padding_side).toInt().toFloat()
        )

        RatingBindingAdapters.applyPadding(holder.binding.container, pillData.paddingData)

        RatingBindingAdapters.bindIconFont(holder.binding.prefixIcon, pillData.prefixIcon)

        holder.bindPill(pillData)

    }

    override fun createViewHolder(parent: ViewGroup): PillViewHolder {
        return PillViewHolder(FwPillLayoutBinding(null, LayoutInflater.from(parent.context).inflate(R.layout.fw_pill_layout, parent, false)), listener)
    }
}
