/*
 * Holds the values the touch points page shows. Every field is a nullable String, so a key missing
 * from the JSON leaves that field null, and amounts such as balance and minimum limit stay text.
 * Gson fills each field from its SerializedName key. Being Serializable, an instance can travel in
 * an intent or bundle.
 */
package payments.zomato.paymentkit.adcbtouchpoints.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * All eleven fields carry Expose, so a Gson instance that reads only exposed fields still fills
 * each one.
 */
class TouchPointData(
    @field:Expose
    @field:SerializedName("balance")
    val balance: String?,
    @field:Expose
    @field:SerializedName("currency")
    val currency: String?,
    @field:Expose
    @field:SerializedName("min_limit")
    val minLimit: String?,
    @field:Expose
    @field:SerializedName("title")
    val title: String?,
    @field:Expose
    @field:SerializedName("subtitle")
    val subtitle: String?,
    @field:Expose
    @field:SerializedName("display_balance")
    val displayBalance: String?,
    @field:Expose
    @field:SerializedName("touchpoint_section_message")
    val touchPointsSectionMessage: String?,
    @field:Expose
    @field:SerializedName("card_section_message")
    val cardSectionMessage: String?,
    @field:Expose
    @field:SerializedName("min_limit_message")
    val minLimitMessage: String?,
    @field:Expose
    @field:SerializedName("tnc_message")
    val termsMessage: String?,
    @field:Expose
    @field:SerializedName("tnc_url")
    val termsUrl: String?
) : Serializable
