/*
 * Item view model for the cart total row, adding no behavior of its own.
 */
package app.cart.rv.carttotal

import app.ui.listing.BaseItemViewModel
import com.library.tonguestun.faworderingsdk.cart.rv.items.carttotal.SnippetCartTotalData

class CartTotalModel : BaseItemViewModel<SnippetCartTotalData>()
