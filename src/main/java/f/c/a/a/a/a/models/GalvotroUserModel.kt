/*
 * Holds a user's phone, country and currency details as parsed from JSON; every field is nullable,
 * and the phone verification flag arrives as a number rather than a Boolean.
 */
package f.c.a.a.a.a.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GalvotroUserModel(
    @Expose @SerializedName("is_phone_verified") val isPhoneVerified: Int?,
    @Expose @SerializedName("country_id") val countryId: Int?,
    @Expose @SerializedName("country_isd_code") val countryIsdCode: String?,
    @Expose @SerializedName("phone") val phone: String?,
    @Expose @SerializedName("currency") val currency: String?,
    @Expose @SerializedName("currency_affix") val currencyAffix: String?,
    @Expose @SerializedName("email") val email: String?
)
