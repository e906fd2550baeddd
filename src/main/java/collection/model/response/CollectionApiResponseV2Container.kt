/*
 * Wraps a collection nested under the JSON key user_collection, so a payload that nests it one
 * level down can be parsed; getUserCollection returns it, or null when the key is missing.
 */
package collection.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CollectionApiResponseV2Container(@Expose
                                            @SerializedName("user_collection")
                                            private val collection: CollectionApiResponseV2? = null) {

    fun getUserCollection(): CollectionApiResponseV2? {
        return collection
    }
}
