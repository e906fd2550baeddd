/*
 * Bottom sheet texts in list form: a title, a description and any number of message strings.
 */
package payments.zomato.paymentkit.visasingleclick.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * messages is null when the key is absent and may also be an empty list.
 */
class VSCBottomSheetDataV2(
    @SerializedName("title")
    @Expose
    val title: String?,
    @SerializedName("description")
    @Expose
    val description: String?,
    @SerializedName("messages")
    @Expose
    val messages: List<String>?
) : Serializable
