/*
 * Callbacks for a tip loading flag, which may be null, and for opening the tip cart.
 */
package app.crystal.rv.delegates

import com.library.zomato.ordering.crystalrevolution.data.interactions.OpenTipCartAction

interface RiderTipInteraction {
    fun onTipLoadingChanged(isTipLoading: Boolean?)
    fun onOpenTipCart(openTipCartAction: OpenTipCartAction)
}
