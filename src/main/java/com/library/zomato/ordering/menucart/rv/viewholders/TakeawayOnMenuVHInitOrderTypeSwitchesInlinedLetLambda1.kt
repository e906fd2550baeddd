/*
 * Handles a selection on a TakeawayOnMenuVH order-type switch. After recoloring the switch, it
 * looks up the switch data at the chosen position. If that switch has a non-empty confirmation
 * title and OrderPreferences has no record of the confirmation for its type, it shows a blocking
 * dialog whose buttons use OrderTypeClickListener. Otherwise it applies the order type at once,
 * notifies the listener and offers the switch's toggle tooltip once.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.app.Dialog
import android.view.View
import android.widget.LinearLayout
import app.menu.herorail.TakeawayOnMenuViewHolder as TakeawayOnMenuVH
import app.util.OrderPreferences
import app.location.CurrencyFormatter
import com.library.zomato.ordering.R
import com.zomato.ui.lib.animation.ZLottieAnimationView
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZCheckBox
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.atom.ZTvSwitch.ZTvSwitchInteraction
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setImageDataOrHide
import com.zomato.ui.lib.utils.setMarkdownTextData
import com.zomato.ui.lib.utils.setZTextData
import unnamed.OrderTypeClickListener

class TakeawayOnMenuVHInitOrderTypeSwitchesInlinedLetLambda1(
    private val viewHolder: TakeawayOnMenuVH
) : ZTvSwitchInteraction {

    override fun onPositionSelected(position: Int) {
        viewHolder.updateSwitchColors(position)
        // Recoloring comes first, so the colors follow the selection even when there is no
        // takeaway data or no switch at this position.
        val takeawayData = viewHolder.takeawayData ?: return

        val orderTypeSwitch = takeawayData.orderTypeSwitches?.get(position) ?: return

        // Only a non-empty confirmation title enables the dialog; a null or empty title falls
        // through to the direct switch below.
        val enabled = orderTypeSwitch.tooltipPopupData?.titleData?.text?.isNotEmpty() == true
        if (enabled && !OrderPreferences.isOrderToggleConfirmationShown(orderTypeSwitch.type)
        ) {
            // The popup data is read again from the view holder, and every dialog field below uses
            // null-safe access to it.
            val tooltipPopupData = viewHolder.takeawayData?.orderTypeSwitches?.get(position)?.tooltipPopupData

                    val itemView = viewHolder.itemView
                    val dialog = Dialog(itemView.context)
                    dialog.requestWindowFeature(1)
                    dialog.setContentView(R.layout.dialog_take_away_confirmation)
                    val window = dialog.window
                    window?.setLayout(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    // Because the dialog is not cancelable, the back key and outside taps don't
                    // dismiss it; only the button listeners act on it.
                    dialog.setCancelable(false)

                    // Title
                    val titleView = dialog.findViewById<ZTextView>(R.id.title)
                    titleView.setMarkdownTextData(
                        ZTextData.create(
                            type = 14,
                            data = tooltipPopupData?.titleData,
                            bgColor = com.zomato.ui.lib.R.color.sushi_grey_900
                        )
                    )

                    // Image
                    val imageView = dialog.findViewById<ZRoundedImageView>(R.id.image)
                    imageView.setImageDataOrHide(tooltipPopupData?.imageData, 3f)

                    // The animation view is shown only when an animation URL exists; repeatCount 1
                    // replays it once after the first run.
                    tooltipPopupData?.imageData?.animationData?.url?.let {
                        val animatedImageView = dialog.findViewById<ZLottieAnimationView>(R.id.animatedImage)
                        animatedImageView.setAnimationFromUrl(it)
                        animatedImageView.repeatCount = 1
                        animatedImageView.visibility = View.VISIBLE
                    }

                    // Subtitle
                    val subtitleTextView = dialog.findViewById<ZTextView>(R.id.subtitle)
                    subtitleTextView.setZTextData(
                        ZTextData.create(
                            type = 22,
                            data = tooltipPopupData?.subtitleData
                        )
                    )

                    // Checkbox
                    val checkBox = dialog.findViewById<ZCheckBox>(R.id.checkbox)
                    // The checkbox starts from the popup's checkbox data and defaults to unchecked
                    // when that data is missing.
                    checkBox.isChecked = tooltipPopupData?.checkBoxData?.isChecked ?: false
                    checkBox.text =
                        tooltipPopupData?.checkBoxData?.text?.text

                    // Positive Action Button
                    val positiveActionButton = dialog.findViewById<ZButton>(R.id.positive_action)
                    positiveActionButton.setDataWithDefaults(tooltipPopupData?.positiveActionBtnData)
                    // Both buttons receive the same position, view holder, checkbox, dialog and
                    // popup data, and differ only in their first argument.
                    positiveActionButton.setOnClickListener(OrderTypeClickListener(0,position,viewHolder,checkBox,dialog,tooltipPopupData))

                    // Negative Action Button
                    val negativeActionButton = dialog.findViewById<ZButton>(R.id.negative_action)
                    negativeActionButton.setDataWithDefaults(tooltipPopupData?.negativeActionBtnData)
                    negativeActionButton.setOnClickListener(OrderTypeClickListener(1,position,viewHolder,checkBox,tooltipPopupData,dialog))

                    dialog.show()
        } else {
            // An unknown type maps to null, which leaves the order type unchanged and sends no
            // flow-change notification.
            val orderType = CurrencyFormatter.toOrderType(orderTypeSwitch.type)
            if (orderType != null) {
                viewHolder.takeawayData?.orderType = orderType
                viewHolder.listener?.onOrderFlowChanged(viewHolder.takeawayData?.orderType!!)
            }

            // isTooltipShown on the switch data limits the tooltip to one offer per switch. The
            // callback sets it to true even when shown is false, so a tooltip that was not shown
            // is not offered again.
            if(!orderTypeSwitch.isTooltipShown){
                val tooltipText = orderTypeSwitch.orderToggleTooltipData?.title?.text
                if(tooltipText?.isNotEmpty() == true){
                    viewHolder.listener?.showToolTip(true,position){ shown ->
                        if(shown){
                            viewHolder.showTooltip(position)
                        }
                        orderTypeSwitch.isTooltipShown = true
                    }
                }
            }
        }

    }
}
