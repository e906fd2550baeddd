/*
 * Gson model of one country: its id, English name, two- and three-letter codes, ISD code and flag,
 * each null when its key is absent.
 */
package app.payment.country

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CountryInfo(
    @Expose @SerializedName("country_id")
    val countryId: String?,

    @Expose @SerializedName("country_name_en")
    val countryNameEn: String?,

    @Expose @SerializedName("country_alpha2_code")
    val countryAlpha2Code: String?,

    @Expose @SerializedName("country_alpha3_code")
    val countryAlpha3Code: String?,

    @Expose @SerializedName("country_isd_code")
    val countryIsdCode: String?,

    @Expose @SerializedName("country_flag")
    val countryFlag: String?
) {
    /**
     * Wraps the country under the "response" key, and that inner value may be null too.
     */
    class CountryEnvelope(
        @Expose @SerializedName("response")
        val response: CountryInfo?
    )
}
