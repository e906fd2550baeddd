/*
 * Models an instruction text with its postback params and an identifier, and gives it value
 * equality where the text ignores case but the other two fields must match exactly.
 */
package com.library.zomato.ordering.crystalrevolution.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Locale

    data class InstructionData(
        @Expose @SerializedName("text") var instruction: String? = null,
        @Expose @SerializedName("postback_params") val postbackParams: String? = null,
        val identifier: String? = null
    ) : Serializable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            val instructionData = other as InstructionData
            // Kotlin's nullable equals treats two nulls as equal, so "Less Spicy" and "less spicy"
            // with matching other fields compare equal.
            if (!instruction.equals(instructionData.instruction, ignoreCase = true)) return false
            if (postbackParams != instructionData.postbackParams) return false
            if (identifier != instructionData.identifier) return false
            return true
        }

        override fun hashCode(): Int {
            // Lowercasing keeps the hash in step with the case-insensitive equals, so hashed
            // lookups match either spelling.
            var result = instruction?.lowercase(Locale.getDefault())?.hashCode() ?: 0
            result = 31 * result + (postbackParams?.hashCode() ?: 0)
            result = 31 * result + (identifier?.hashCode() ?: 0)
            return result
        }
    }
