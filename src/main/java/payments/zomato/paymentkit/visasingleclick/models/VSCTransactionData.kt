/*
 * Transaction texts parsed from JSON: a title, an enabling message, three numbered messages and a
 * repeat message, all nullable.
 */
package payments.zomato.paymentkit.visasingleclick.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The numbered messages are separate fields, so a fourth one would need a new field and key.
 */
class VSCTransactionData(
    @SerializedName("title")
    @Expose
    val title: String?,
    @SerializedName("enabling_message")
    @Expose
    val enablingMessage: String?,
    @SerializedName("message1")
    @Expose
    val message1: String?,
    @SerializedName("message2")
    @Expose
    val message2: String?,
    @SerializedName("message3")
    @Expose
    val message3: String?,
    @SerializedName("repeat_message")
    @Expose
    val repeatMessage: String?
) : Serializable
