/*
 * Wraps a Gson-parsed payload found under the "response" JSON key.
 */
package app.network.wrapper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ResponseWrapper<T>(@SerializedName("response") @Expose val response: T)
