/*
 * Keeps the cart's checkout inputs in one object and turns them into the request map for cart
 * calls. The tip and delivery instructions are read from Prefs when the object is built and
 * written back as they change, so they outlive the object. updateAddress drops the saved
 * instructions when the address changes. buildRequestParams reads every field at call time, so
 * setters and clearTip must run before it for their values to be sent. The lower block exposes the
 * same fields and calls under the view model's names.
 */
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
     * Going through the float's string gives a short decimal, so 0.1F becomes 0.1 rather than the
     * float's long binary expansion.
     */
    var totalTip = BigDecimal(
        Prefs.getFloat("key_nutrition_total_tip", 0F).toString()
    )

    var deliveryInstructions: String? =
        Prefs.getString("key_nutrition_delivery_instructions", null)

    /**
     * A missing address or id counts as 0, so either gives false.
     */
    fun hasUserAddress() = (addressResult.userAddress?.id ?: 0) > 0

    fun clearTip() {
        updateTotalTip(BigDecimal.ZERO)
        // The flag lives in extraParams, so it is sent with every later request until that map is
        // replaced.
        if (extraParams == null) extraParams = createParamMap()
        extraParams?.put("tip_removed", 1)
    }

    fun createParamMap() = HashMap<String, Any>(4)

    fun updateTotalTip(totalTip: BigDecimal) {
        this.totalTip = totalTip
        // A zero tip deletes the saved value instead of storing 0, and any other amount is stored
        // as a float.
        if (totalTip == BigDecimal.ZERO) Prefs.removePref("key_nutrition_total_tip")
        else Prefs.putFloat("key_nutrition_total_tip", totalTip.toFloat())
    }

    fun buildRequestParams() = HashMap<String, Any>().apply {
        // toInt drops the fraction, so a tip of 25.75 is sent as 25.
        put("total_tip", totalTip.toInt())
        put("postback_params", postbackParams.orEmpty())
        put("delivery_instruction", deliveryInstructions.orEmpty())
        // fresh_call is added only while isFreshCall is false.
        if (!isFreshCall) put("fresh_call", 1)
        addressResult.zomatoLocation?.locationParams?.let { put("location", it) }
        creditsInfo?.balance?.toFloatOrNull()?.let { put("zcredits_balance", it) }
        // extraParams is added last, so any of its keys replaces a same-named key set above.
        extraParams?.let { putAll(it) }
    }

    fun updateAddress(newAddressResult: AddressResultModel): Boolean {
        val newLocation = newAddressResult.zomatoLocation
        val addressIdMatch = addressResult.userAddress?.id == newLocation?.addressId
        // Place ids match only when both are non-empty and equal, and a null location on either
        // side counts as no match.
        val locationIdMatch = addressResult.zomatoLocation?.let { cl ->
            newLocation?.let { nl ->
                !TextUtils.isEmpty(cl.place?.placeId) && !TextUtils.isEmpty(nl.place?.placeId) && cl.place?.placeId == nl.place?.placeId
            }
        } ?: false
        // For example, address id 12 on both sides with place ids a and b gives true, so the
        // address is replaced and the instructions are cleared.
        val addressUpdated = !addressIdMatch || !locationIdMatch
        if (addressUpdated) {
            addressResult = newAddressResult
            deliveryInstructions = null
            Prefs.removePref("key_nutrition_delivery_instructions")
        }
        return addressUpdated
    }

    /* ---------------- UNDER THE VIEW MODEL'S NAMES ---------------- */

    /** Set once the cart page has loaded; until then requests carry fresh_call. */
    var loaded: Boolean
        get() = isFreshCall
        set(value) {
            isFreshCall = value
        }

    var additionalParams: HashMap<String, Any>?
        get() = extraParams
        set(value) {
            extraParams = value
        }

    /**
     * Reads and writes deliveryInstructions, the value sent as delivery_instruction.
     */
    var deliveryPostbackParams: String?
        get() = deliveryInstructions
        set(value) {
            deliveryInstructions = value
        }

    var address: AddressResultModel
        get() = addressResult
        set(value) {
            addressResult = value
        }

    var userDetails: GenericPaymentSdkUserModel?
        get() = userModel
        set(value) {
            userModel = value
        }

    /** Whether the user has saved addresses, so the location header opens the full picker. */
    var hasAddresses: Boolean = false

    /** The "save tip for next order" choice; null until the first page seeds it. */
    var saveTipChecked: Boolean? = null

    /** A user whose phone is verified (flag exactly 1). */
    fun isUserVerified() = userModel?.isPhoneVerified == 1

    fun createAdditionalParams() = createParamMap()

    /**
     * The name is changed on the JVM because the totalTip property already has a setter named
     * setTotalTip with the same signature.
     */
    @JvmName("setTotalTipAmount")
    fun setTotalTip(totalTip: BigDecimal) = updateTotalTip(totalTip)

    fun getRequestParams() = buildRequestParams()
}
