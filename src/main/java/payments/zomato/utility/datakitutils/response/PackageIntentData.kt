/*
 * Serializable Gson model for a package name, a URI and a payload, with getters that turn null
 * fields into empty strings. The constructor sets packageName and uri; payload has no constructor
 * parameter, so it keeps its empty default unless deserialization fills it.
 */
package payments.zomato.utility.datakitutils.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PackageIntentData(uri: String, packageName: String) :
    Serializable {
    @SerializedName("package_name")
    @Expose
    private var packageName: String? = ""

    @SerializedName("uri")
    @Expose
    private var uri: String? = ""

    @SerializedName("payload")
    @Expose
    private var payload: String? = ""
    fun getPackageName(): String {
        return packageName ?: ""
    }

    fun getPayload(): String {
        return payload ?: ""
    }

    /**
     * Returns the same constant for every instance.
     */
    fun getRequestCode(): Int {
        return REQUEST_CODE
    }

    fun getUri(): String {
        return uri ?: ""
    }

    init {
        this.packageName = packageName
        this.uri = uri
    }

    companion object {
        const val REQUEST_CODE = 7997
    }
}
