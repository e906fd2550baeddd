/*
 * Binds gold snack bar data to a banner view with a title, an optional icon and an optional action
 * button, and forwards button taps to the GoldActionListener. The view stays GONE until bind
 * receives state data with showSnackBar set to true. bind saves the snack bar data and save price
 * first, and the delayed click handler reads them later. Each bind sets or resets every styled
 * property, so the view can be rebound.
 */
package app.gold.listener

import android.graphics.PorterDuff
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import com.library.zomato.ordering.menucart.gold.data.GoldElementData
import com.library.zomato.ordering.menucart.gold.data.GoldSnackBarData
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getButtonSizeType
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setZTextDataDefault
import f.j.b.f.h.a.um

/**
 * actionIndex is sent as the source of every action this holder reports.
 */
class SnackBarHolder(
    val itemView: View,
    private val listener: GoldActionListener?,
    private val actionIndex: Int = 8
) {
    private val CLICK_DELAY_MS = 200L
    private var snackBarData: GoldSnackBarData? = null
    private var saveAmount: String? = null

    init {
        itemView.findViewById<Button>(R.id.action_button)?.apply {
            setOnClickListener { view ->
                view?.postDelayed({
                    listener?.onGoldActionButtonClicked(
                        GoldActionData(
                            actionItemData = snackBarData?.button?.clickAction,
                            source = actionIndex,
                            replaceWithText = um.I2(saveAmount),
                        ),
                    )
                }, CLICK_DELAY_MS)
            }
        }
        // Hidden from construction until a bind with displayable data.
        itemView.visibility = View.GONE
    }

    fun bind(goldData: GoldElementData?) {
        // Saved before the visibility check, so even a hidden banner's click handler uses the
        // latest data.
        snackBarData = goldData?.stateData?.stateData?.snackBarData
        saveAmount = goldData?.stateData?.stateData?.savePrice

        // A null showSnackBar counts as false here.
        if (goldData?.stateData == null || goldData.showSnackBar != true) {
            itemView.visibility = View.GONE
            return
        }

        // A non-blank message overrides the snack bar title and hides the icon. A null message or
        // null text falls to the else branch.
        if (goldData.messageData?.text?.isBlank() == false) {
            itemView.findViewById<ZTextView>(R.id.title)?.setZTextDataDefault(goldData.messageData)
            itemView.findViewById<ZIconFontTextView>(R.id.icon)?.apply {
                visibility = View.GONE
            }
        } else {
            itemView.findViewById<ZTextView>(R.id.title)?.apply {
                setZTextDataDefault(
                    ZTextData.create(
                        23,
                        snackBarData?.title,
                        setResolvedDefaultTextColor = android.R.attr.textColorPrimary,
                    )
                )
            }
            // Replaces the text set just above with the title where each "@@" is swapped for
            // um.I2(saveAmount). A null title text sets the text to null.
            itemView.findViewById<TextView>(R.id.title)?.text =
                snackBarData?.title?.text?.let { title ->
                    title.replace("@@", um.I2(saveAmount))
                }
            itemView.findViewById<ZIconFontTextView>(R.id.icon)?.apply {
                text = snackBarData?.icon?.code
                // Uses the icon colour from the data, or pink 400 when that colour is absent or
                // cannot be resolved.
                setTextColor(
                    itemView.context.getColorFromData(snackBarData?.icon?.color)
                        ?: ResourceHelper.getColor(R.color.sushi_pink_400)
                )
                // The icon is shown only when its code gives non-blank text.
                visibility = if (this.text.isNullOrBlank()) View.GONE else View.VISIBLE
            }
        }

        itemView.findViewById<ZTextView>(R.id.title)?.apply {
            // The title is centred when no action button will be shown, which is the same
            // condition that hides the button below.
            gravity = if (snackBarData?.button == null || !(goldData.showAction ?: false)) {
                Gravity.CENTER
            } else {
                Gravity.START or Gravity.CENTER_VERTICAL
            }
        }

        itemView.findViewById<ZButton>(R.id.action_button)?.apply {
            val actionButtonData = snackBarData?.button
            if (actionButtonData != null && goldData.showAction == true) {
                setDataWithDefaults(actionButtonData)

                // Size type 1 gets colour data, the FAB corner radius and a background tint. Any
                // other type gets square corners and no tint.
                if (actionButtonData.type.getButtonSizeType() == 1) {
                    setButtonColorData(actionButtonData.color)
                    setCornerRadius(
                        itemView.context?.resources?.getDimensionPixelOffset(R.dimen.menu_fab_corner_radius)
                            ?: 0
                    )

                    // SRC_ATOP tints the drawn background with bgColor, or with the default
                    // background colour when bgColor is missing.
                    background?.setColorFilter(
                        context?.getColorFromData(actionButtonData.bgColor)
                            ?: ResourceHelper.getColor(R.color.z_color_background),
                        PorterDuff.Mode.SRC_ATOP
                    )
                } else {
                    // Resets what an earlier bind with size type 1 may have left on this reused
                    // button.
                    setCornerRadius(0)
                    background?.clearColorFilter()
                }
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        // Banner background falls back to pink 100 when the data has no usable colour.
        itemView.setBackgroundColor(
            itemView.context.getColorFromData(snackBarData?.bgColor)
                ?: ContextCompat.getColor(itemView.context, R.color.sushi_pink_100)
        )

        // The banner is made visible only after every child has been configured.
        itemView.visibility = View.VISIBLE
    }
}
