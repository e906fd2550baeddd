/*
 * Binds a FAQ tag row directly to its views. bind unwraps a PlanFaqTagData item, sets the title
 * and subtitle, draws a rounded stroked background from the item's colours, and makes the row
 * clickable only when the item has a click action. The debounced listener set in init reads
 * tagData at click time, so it forwards the action of the most recently bound item to the optional
 * TagClickListener.
 */
package app.plan.holder

import android.view.View
import app.snippet.types.DebouncedClickListener
import app.utils.ResourceHelper
import com.application.zomato.red.data.FaqTagData
import com.application.zomato.red.screens.search.recyclerview.PlanFaqTagData
import com.appsflyer.R
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setZTextDataDefault
import ui.rv.snap.BaseViewHolder
import ui.rv.snap.BaseViewModel

/**
 * Passes null as the base view model because bind sets the views itself.
 */
class FaqTagViewHolder(itemView: View, val listener: TagClickListener?) : BaseViewHolder<Any?, BaseViewModel<Any?>>(itemView, null) {

       companion object

       interface TagClickListener {
              fun onActionClick(itemData: ActionItemData?)
       }

       /**
        * Set only by bind and read by the click listener, so it is null until the first non-null
        * item is bound.
        */
       var tagData: FaqTagData? = null

       init {
              itemView.setOnClickListener(object : DebouncedClickListener() {
                     override fun onDebouncedClick(v: View) {
                            listener?.onActionClick(tagData?.clickAction)
                     }
              })
       }

       override fun bind(data: Any?) {
              // A null item, or one whose data is null, leaves the views and tagData from the
              // previous bind unchanged.
              val faqTagData = (data as PlanFaqTagData?)?.data
              if (faqTagData != null) {

                     tagData = faqTagData

                     itemView.findViewById<ZTextView>(R.id.title).setZTextDataDefault(ZTextData.Companion.create(15, faqTagData.title, textColorAttr = android.R.attr.textColorPrimary))
                     // subtitle view
                     itemView.findViewById<ZTextView>(R.id.subtitle).setZTextDataDefault(ZTextData.Companion.create(11, faqTagData.subtitle, textColorAttr = android.R.attr.textColorSecondary))

                     val itemView2 = itemView
                     // Uses the background colour resource when getColorFromData gives no colour
                     // for bgColor.
                     val color = (getColorFromData(itemView2.context, faqTagData.bgColor) ?: ResourceHelper.getColor3(R.color.z_color_background))
                     val radius = ResourceHelper.getDimension2(R.dimen.corner_radius_base)
                     val itemView3 = itemView
                     // The stroke is half a dp wide in pixels and falls back to a grey resource
                     // when borderColor yields no colour.
                     ViewUtils.setStrokedBackground(itemView, color, radius, getColorFromData(itemView3.context, faqTagData.borderColor)
                            ?: ResourceHelper.getColor3(R.color.sushi_grey_300), ResourceHelper.getDimensionPixelOffset2(R.dimen.half_dp))
                     // A row with no click action is made non-clickable, so touches on it do not
                     // reach the debounced listener.
                     itemView.setClickable(faqTagData.clickAction != null)
              }
       }
}
