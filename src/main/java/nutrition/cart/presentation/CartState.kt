package nutrition.cart.presentation

import android.text.TextUtils
import app.location.core.LocationController
import app.utils.Prefs
import com.library.zomato.ordering.basePaymentHelper.GenericPaymentSdkUserModel
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import payments.zomato.commons.paymentkitutils.ZomatoCreditsInfo
import java.math.BigDecimal

/**
 * Holds the cart state and makes param creation for pressing CTA easier
 * i.e. instead of passing all the variables
 */
class CartState(

    var userModel: GenericPaymentSdkUserModel? = null,
    var isGuest: Boolean = false,
    var addressResult: AddressResultModel = AddressResultModel(
        zomatoLocation = LocationController.currentLocation()
    ),
    var creditsInfo: ZomatoCreditsInfo? = null,
    var postbackParams: String? = null,
    var extraParams: HashMap<String, Any>? = null,
    var isFreshCall: Boolean = false
) {

    var isRetryAllowed: Boolean? = null

    /**
     * Restored from prefs as a float, then parsed from its string form, so 12.5F becomes
     * BigDecimal 12.5 rather than a long binary expansion.
     */
    var totalTip = BigDecimal(
        Prefs.getFloat("key_nutrition_total_tip", 0F).toString()
    )

    var deliveryInstructions: String? =
        Prefs.getString("key_nutrition_delivery_instructions", null)

    /**
     * A missing address or id counts as 0, so only a positive id means a saved address is set.
     */
    fun hasUserAddress() = (addressResult.userAddress?.id ?: 0) > 0

    fun clearTip() {
        updateTotalTip(BigDecimal.ZERO)
        // Created on demand so the tip_removed flag still reaches buildRequestParams when no
        // extras were set before.
        if (extraParams == null) extraParams = createParamMap()
        extraParams?.put("tip_removed", 1)
    }

    fun createParamMap() = HashMap<String, Any>(4)

    fun updateTotalTip(totalTip: BigDecimal) {
        this.totalTip = totalTip
        if (totalTip == BigDecimal.ZERO) Prefs.removePref("key_nutrition_total_tip")
        else Prefs.putFloat("key_nutrition_total_tip", totalTip.toFloat())
    }

    fun buildRequestParams() = HashMap<String, Any>().apply {
        // toInt drops the fraction, e.g. a tip of 12.75 is sent as 12.
        put("total_tip", totalTip.toInt())
        put("postback_params", postbackParams.orEmpty())
        put("delivery_instruction", deliveryInstructions.orEmpty())
        if (!isFreshCall) put("fresh_call", 1)
        addressResult.zomatoLocation?.locationParams?.let { put("location", it) }
        creditsInfo?.balance?.toFloatOrNull()?.let { put("zcredits_balance", it) }
        // Added last, so extra params override any key set above.
        extraParams?.let { putAll(it) }
    }

    fun updateAddress(newAddressResult: AddressResultModel): Boolean {
        val newLocation = newAddressResult.zomatoLocation
        val addressIdMatch = addressResult.userAddress?.id == newLocation?.addressId
        val locationIdMatch = addressResult.zomatoLocation?.let { cl ->
            newLocation?.let { nl ->
                !TextUtils.isEmpty(cl.place?.placeId) && !TextUtils.isEmpty(nl.place?.placeId) && cl.place?.placeId == nl.place?.placeId
            }
        } ?: false
        // Counts as changed unless both the address id and a non-empty place id match; a blank
        // place id on either side is always a change. Instructions belonged to the old address, so
        // they are cleared in memory and prefs.
        val addressUpdated = !addressIdMatch || !locationIdMatch
        if (addressUpdated) {
            addressResult = newAddressResult
            deliveryInstructions = null
            Prefs.removePref("key_nutrition_delivery_instructions")
        }
        return addressUpdated
    }
}
