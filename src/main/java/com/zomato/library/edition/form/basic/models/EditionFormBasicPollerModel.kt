/*
 * Gson-mapped polling state for a basic form: message, status, application status, whether to keep
 * polling, polling interval, retry count and next action. Every value is nullable, so a missing
 * key leaves its field null. FormStatus maps three states to lowercase strings through value().
 */
package com.zomato.library.edition.form.basic.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionItemData

import java.io.Serializable

class EditionFormBasicPollerModel(
        @Expose @SerializedName("message") val message: String?,
        @Expose @SerializedName("status") val status: String?,
        @Expose @SerializedName("application_status") val applicationStatus: String?,
        @Expose @SerializedName("polling") val shouldPoll: Boolean?,
        @Expose @SerializedName("polling_interval") val pollingInterval: Int?,
        @Expose @SerializedName("retry_count") val retryCount: Int?,
        @Expose @SerializedName("next_action") val nextActionItem: ActionItemData?
) : Serializable {

    /**
     * Each constant overrides value(); for example PENDING.value() yields "pending", which differs
     * from the constant's name() "PENDING".
     */
    enum class FormStatus {
        SUCCESS {
            override fun value() : String{
                return "success"
            }
        },
        PENDING {
            override fun value() : String{
                return "pending"
            }
        },
        FAILED {
            override fun value() : String {
                return "failed"
            }
        };

        abstract fun value(): String
    }
}
