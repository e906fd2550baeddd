/*
 * Row for a promo that does not apply, with a replaceable title, a left icon font string, the
 * apply popup object and a state string.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.data.PromoCodeDetails
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class CartPromoNotApplicableData(var title:String,
                                 val leftIconfont:String,
                                 val applyPopupObject: PromoCodeDetails.ApplyPopupObject,
                                 val state: String): UniversalRvData
