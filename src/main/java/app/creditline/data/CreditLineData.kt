/*
 * Holds the credit-line payload parsed by Gson, with each field read from its named JSON key and
 * left null when that key is absent.
 */
package app.creditline.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CreditLineData(
    @field:Expose @field:SerializedName("status") val status: String?,
    @field:Expose @field:SerializedName("credit_limit") val creditLimit: String?,
    @field:Expose @field:SerializedName("grace_period_message") val gracePeriodMessage: String?
)
