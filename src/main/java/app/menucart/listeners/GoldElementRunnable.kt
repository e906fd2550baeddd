/*
 * Applies gold state data to the menu's gold floating button and shows or hides it. The run writes
 * fabData and saveAmount onto the fragment's gold FAB presenter. It then styles the button found
 * in that presenter's itemView from the FAB title data: text, text colour, rounded background,
 * side icons and icon tint. Whether fabData is present decides the final visibility call.
 */
package app.menucart.listeners

import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.gold.data.GoldElementData
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.utils.getColorFromData
import f.j.b.f.h.a.um

class GoldElementRunnable(
    private val menuFragment: MenuFragment,
    private val goldElementData: GoldElementData?
) : Runnable {
    override fun run() {
        menuFragment.goldFabPresenter?.apply {

            // State data is used only when showFab is true. Otherwise fabData and saveAmount are
            // set to null, so the FAB is hidden below.
            val orderGoldStateData =
                if (goldElementData?.showFab == true) {
                    goldElementData?.stateData
                } else {
                    null
                }

            fabData = orderGoldStateData?.stateData?.fabData
            saveAmount = orderGoldStateData?.stateData?.savePrice

            // With fabData present, the button is made visible even if the view lookup or
            // titleData comes back null, and only a null fabData hides it.
            fabData?.apply {
                itemView.findViewById<ZTextView>(R.id.gold_fab_button)?.let { goldFabButton ->
                    val defaultColor = ResourceHelper.getColor(R.color.sushi_pink_400)
                    titleData?.apply {
                        val goldElementText = tagText?.text
                        // For example, tag text "Save @@ now" has every "@@" replaced by the
                        // string um.I2 returns for saveAmount, and a null tag text leaves the
                        // button text null.
                        val goldElementSubText = um.I2(saveAmount)
                        // "@@" in the tag text is replaced by the formatted save amount
                        val goldElementTemplate = goldElementText?.replace(
                            "@@",
                            goldElementSubText
                        )
                        goldFabButton.text = goldElementTemplate

                        // Each colour resolved from data falls back to the pink default when the
                        // view has no context or the resolution yields null.
                        goldFabButton.setTextColor(itemView.context?.let { context ->
                            getColorFromData(context, tagText?.color)
                        } ?: defaultColor)

                        // The fill comes from tagColorData or falls back to white, followed by the
                        // corner radius, then the tag text colour and borderColor, each falling
                        // back to pink.
                        ViewUtils.setRoundedRectBackground(
                            goldFabButton,
                            goldFabButton.context?.let { context ->
                                getColorFromData(context, tagColorData)
                            } ?: ResourceHelper.getColor(R.color.sushi_white),
                            ResourceHelper.getDimension(R.dimen.menu_fab_corner_radius),
                            itemView.context?.let { context ->
                                getColorFromData(context, tagText?.color)
                            } ?: defaultColor,
                            itemView.context?.let { context ->
                                getColorFromData(context, borderColor)
                            } ?: defaultColor
                        )

                        goldFabButton.setTextDrawableStart(tagText?.prefixIcon?.code)
                        goldFabButton.setTextDrawableEnd(tagText?.suffixIcon?.code)

                        // The icon tint prefers the prefix icon's colour and uses the suffix
                        // icon's only when the prefix has none.
                        val colorData = tagText?.prefixIcon?.color ?: tagText?.suffixIcon?.color
                        goldFabButton.setCompoundDrawablePadding(ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_between))
                        goldFabButton.setCompoundDrawableColor(
                            itemView.context?.let { context ->
                                getColorFromData(context, colorData)
                            } ?: defaultColor
                        )
                    }
                }
                animateVisibility(true)
            } ?: animateVisibility(false)

        }
    }
}
