/*
 * Turns JSON text back into the collection types that DraftEntity holds: selected photos,
 * int-to-string maps, and review tag lists grouped by string key.
 */
package app.drafts.storage

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zomato.library.garsario.model.SelectedPhoto
import com.zomato.library.garsario.reviews.api.model.ReviewTagItemData
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.HashMap

class JsonConverter {
    val gson = Gson()

    fun parseSelectedPhotos(value: String): ArrayList<SelectedPhoto?>? {
        // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
        // builds SelectedPhoto objects instead of untyped maps. Malformed JSON makes fromJson
        // throw.
        val listType = object : TypeToken<ArrayList<SelectedPhoto?>?>() {}.type
        return gson.fromJson(value, listType)
    }

    fun parseIntStringMap(value: String): Map<Int?, String?>? {
        // JSON object keys are always strings, so Gson converts each key back into an Int here.
        val listType = object : TypeToken<Map<Int?, String?>?>() {}.type
        return gson.fromJson(value, listType)
    }

    fun parseReviewTagMap(value: String): HashMap<String?, ArrayList<ReviewTagItemData?>?>? {
        val listType = object : TypeToken<HashMap<String?, ArrayList<ReviewTagItemData?>?>?>() {}.type
        return gson.fromJson(value, listType)
    }
}
