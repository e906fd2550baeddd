/*
 * Gson model for one bank entry, exposing its name and code, with an empty or null value read back
 * as an empty string.
 */
package app.payments.banks.model

import android.text.TextUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Bank {
    @SerializedName("name")
    @Expose
    private var name: String = ""

    @SerializedName("code")
    @Expose
    private var code: String = ""

    fun getName(): String = if (TextUtils.isEmpty(name)) "" else name

    fun getCode(): String = if (TextUtils.isEmpty(code)) "" else code
}
