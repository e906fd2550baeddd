/*
 * Holds a package name and URI that Gson maps to package_name and uri; both getters turn a null
 * field into an empty string.
 */
package app.deeplink.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AppLink(uri: String, packageName:String) {

    @SerializedName("package_name")
    @Expose
    private var packageName: String? = ""

    @SerializedName("uri")
    @Expose
    private var uri: String? = ""

    init {
        this.packageName = packageName
        this.uri = uri
    }

    fun getPackageName(): String {
        return packageName ?: ""
    }

    fun getUri(): String {
        return uri ?: ""
    }

    companion object
}
