/*
 * Holds one cart result as a single object: the address, the cart items grouped by string key,
 * bill and popup item lists, promo, tip, gold and instruction sections, the subtotal and currency,
 * the code, status and message, and the cart mode and page-load call type from the two enums
 * declared beside it. It has no behaviour of its own. The constructor is the only way to fill it,
 * and consumers read the properties directly.
 */
package com.library.zomato.ordering.menucart.repo

import android.util.SparseBooleanArray

import com.library.zomato.ordering.data.CalculateCartExtra
import com.library.zomato.ordering.data.CartHeaderItemData
import com.library.zomato.ordering.data.InfoData
import com.library.zomato.ordering.data.OnTimeOrFree
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.PromoCodeData
import com.library.zomato.ordering.data.PromoCodeOfferData
import com.library.zomato.ordering.data.SpecialInstructions
import com.library.zomato.ordering.data.kyc.CartItemBottomSectionData
import com.library.zomato.ordering.data.tips.RunnrTip
import com.library.zomato.ordering.menucart.CartButtonNetworkData
import com.library.zomato.ordering.menucart.gold.data.CartGoldPlanSection
import com.library.zomato.ordering.menucart.gold.data.OrderGoldData
import com.library.zomato.ordering.menucart.models.CartDeliveryInstructionData
import com.library.zomato.ordering.menucart.models.CartResInfoData
import com.library.zomato.ordering.menucart.models.CartUserInfoData
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.snippets.SnippetResponseData

import java.util.ArrayList
import java.util.HashMap

/**
 * This is a plain class rather than a data class, so equality is by reference and there is no
 * copy; changing one field means building a new instance. The properties are vals, but cart, the
 * ArrayLists and extraHashMap are mutable containers, so edits made through them are seen by every
 * holder of the same instance. The non-null properties are cart, subtotal, currency, sections,
 * extraHashMap, the Boolean flags, the timestamp and the two enums. shouldProceedToAutoPayment
 * defaults to false and isPopupPresent to true. Because zCreditsData follows them without a
 * default, a caller that skips those two must pass zCreditsData by name.
 */
class CartData(
        val address : AddressResultModel?,
        val cart : HashMap<String, ArrayList<OrderItem>>,
        val billItems : ArrayList<OrderItem>?,
        val cartInfoText : List<InfoData>?,
        val popUpItems : ArrayList<OrderItem>?,
        val cancellationPopUpItems: ArrayList<OrderItem>?,
        val subtotalSummaryPopupItems : ArrayList<OrderItem>?,
        val promoCodeOfferSnippetData: PromoCodeOfferData?,
        val promoCodeLegacyData: PromoCodeData?,
        val promoVisibility : Boolean,
        val extras : List<CalculateCartExtra>?,
        val runnrTip: RunnrTip?,
        val specialInstructions : SpecialInstructions?,
        val specialInstruction : String?,
        val subtotal : Double ,
        val currency : String ,
        val currencySuffix : Boolean ,
        val sections: List<String> ,
        val billSummaryItem: OrderItem?,
        val extraHashMap: SparseBooleanArray,
        val goldData: OrderGoldData?,
        val goldPlanData: CartGoldPlanSection?,
        val cartResInfoData: CartResInfoData?,
        val onTimeOrFree: OnTimeOrFree?,
        val checkoutButtonData: CartButtonNetworkData?,
        val code: Int?,
        val status: String?,
        val message: String?,
        val userHasAddresses: Boolean,
        val cartUserInfoData: CartUserInfoData?,
        val deliveryInstruction: CartDeliveryInstructionData?,
        val cartItemBottomSectionInfo: List<CartItemBottomSectionData>?,
        val giftingData: CartItemBottomSectionData?,
        val cartHeaderData: ArrayList<CartHeaderItemData>?,
        val priorityDelivey: OnTimeOrFree?,
        val cartPositionalSnippets: List<SnippetResponseData>?,
        val postbackParams: String?,
        val requestTriggerTimestamp : Long,
        val cartMode: CartMode,
        val cartPageLoadCallType: CartPageLoadCallType,
        val shouldProceedToAutoPayment: Boolean = false,
        val isPopupPresent: Boolean = true,
        val zCreditsData: V2ImageTextSnippetDataType15?
)
