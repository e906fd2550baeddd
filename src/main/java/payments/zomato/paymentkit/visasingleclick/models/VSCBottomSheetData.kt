/*
 * Holds bottom sheet texts parsed from JSON: a title, four fixed lines and a terms text, each
 * nullable.
 */
package payments.zomato.paymentkit.visasingleclick.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The line count is fixed at four by the keys line1 to line4; VSCBottomSheetDataV2 carries a list
 * of messages instead.
 */
class VSCBottomSheetData(
    @SerializedName("title")
    @Expose
    val title: String?,
    @SerializedName("line1")
    @Expose
    val line1: String?,
    @SerializedName("line2")
    @Expose
    val line2: String?,
    @SerializedName("line3")
    @Expose
    val line3: String?,
    @SerializedName("line4")
    @Expose
    val line4: String?,
    @SerializedName("terms_text")
    @Expose
    val termsText: String?
) : Serializable
