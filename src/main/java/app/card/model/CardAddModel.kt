/*
 * Gson maps the JSON keys _vault and _verify onto a nullable vault string and an integer verify,
 * and equality covers both.
 */
package app.card.model

import com.google.gson.annotations.SerializedName

class CardAddModel(
    @SerializedName("_vault")
    val vault: String?,

    @SerializedName("_verify")
    val verify: Int)
{
    override fun equals(other: Any?): Boolean {
      return  this === other || other is CardAddModel &&
        vault == other.vault &&
        verify == other.verify
    }

    override fun hashCode(): Int {
        // Kotlin's nullable hashCode extension returns 0 for null, so a missing vault leaves the
        // hash equal to verify's value alone.
        var result = vault.hashCode() // vault might be null
        result = 31 * result + verify.hashCode()
        return result
    }

    override fun toString(): String {
        return "CardAddModel(" +
                "vault=$vault, " +
                "verify=$verify" +
                ")"
    }

}
