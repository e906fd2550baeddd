/*
 * Applies a menu colour config to the menu fragment's toolbar, floating menu sheet and checkout
 * button. Each of the three sections is optional and handled on its own. Every colour is applied
 * only when it resolves to a value, so anything missing keeps its current colour.
 */
package app.menucart.listeners

import androidx.lifecycle.Observer
import app.utils.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.MenuColorConfig
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.zomato.ui.android.R.dimen
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.utils.getColorFromData

class MenuColorConfigObserver<T>(
    val fragment: MenuFragment
) :
    Observer<MenuColorConfig> {

    override fun onChanged(value: MenuColorConfig) {
        // Inside each inner let, it is the resolved colour int, while the argument passed to
        // getColorFromData is still the header config.
        value.topHeaderColorConfig?.let {
            with(fragment.binding.collapsingToolbarView) {
                context.getColorFromData(it.iconColor)?.toInt()?.let {
                    // The safe calls let the toolbar lack any of these views without failing.
                    findViewById<ZIconFontTextView>(R.id.toolbar_action1)?.setTextColor(it)
                }
                context.getColorFromData(it.rightButtonColor)?.toInt()?.let {
                    findViewById<ZTextView>(R.id.toolbar_action2)?.setTextColor(it)
                }
                context.getColorFromData(it.titleTextColor)?.toInt()?.let {
                    findViewById<ZTextView>(R.id.toolbarTitle)?.setTextColor(it)
                }
                context.getColorFromData(it.bgColor)?.toInt()?.let {
                    setBackgroundColor(it)
                }
            }
        }
        value.fabSheetColorConfig?.let {
            with(MenuFragment) {
                with(fragment.menuFab) {
                    // These colours resolve through the fragment's context, which is null when the
                    // fragment is detached. In that case no colours change, though the adapter is
                    // still rebuilt below.
                    val bgColor = fragment.context?.getColorFromData(it.bgColor)?.toInt()
                    val activeColor = fragment.context?.getColorFromData(it.activeTextColor)?.toInt()
                    val inactiveColor =
                        fragment.context?.getColorFromData(it.inactiveTextColor)?.toInt()
                    if (bgColor != null) {
                        // The background is drawn as a rounded shape on the list holder, if one is
                        // present, using the shared corner radius.
                        holder?.listHolder?.let { listHolder ->
                            ViewUtils.setRoundedBackground(
                                listHolder,
                                bgColor,
                                ResourceUtils.getDimension(dimen.corner_radius)
                            )
                        }
                    }
                    if (activeColor != null) {
                        // The active colour becomes the fill and the inactive colour becomes the
                        // text colour.
                        fillColor = activeColor
                    }
                    if (inactiveColor != null) {
                        textColor = inactiveColor
                    }
                    // Rebuild the adapter and restore the items it held before
                    val list =
                        adapter?.items
                    setupAdapter()
                    // When there was no adapter before, nothing is restored into the new one.
                    if (list != null) {
                        adapter?.replaceItems(list)
                    }
                }
            }
        }
        value.checkoutViewColorConfig?.let {
            with(MenuFragment) {
                // Only the button background comes straight from the checkout config.
                fragment.context?.getColorFromData(it.bgColor)?.toInt()?.let {
                    fragment.menuButton.setBgColor(it)
                }
                // A missing snackbar config makes every lookup below null, so all six snackbar
                // colours stay as they are.
                val snackBarConfig = it.snackbarColorConfig
                fragment.context?.getColorFromData(snackBarConfig?.activeBgColor)?.toInt()?.let {
                    fragment.menuButton.activeSbBgColor = it
                }
                fragment.context?.getColorFromData(snackBarConfig?.defaultBgColor)?.toInt()?.let {
                    fragment.menuButton.defaultSbBgColor = it
                }
                fragment.context?.getColorFromData(snackBarConfig?.activeTextColor)?.toInt()?.let {
                    fragment.menuButton.activeSbTextColor = it
                }
                fragment.context?.getColorFromData(snackBarConfig?.defaultTextColor)?.toInt()
                    ?.let {
                        fragment.menuButton.defaultSbTextColor = it
                    }
                // The plain bg and text colours go to the menu button's new snackbar fields, which
                // are separate from the active and default pairs.
                fragment.context?.getColorFromData(snackBarConfig?.bgColor)?.toInt()?.let {
                    fragment.menuButton.newSbBgColor = it
                }
                fragment.context?.getColorFromData(snackBarConfig?.textColor)?.toInt()?.let {
                    fragment.menuButton.newSbTextColor = it
                }
            }
        }
    }

}
