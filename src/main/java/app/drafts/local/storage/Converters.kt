package app.drafts.local.storage

import androidx.room.TypeConverter
import app.drafts.storage.JsonConverter
import com.zomato.library.garsario.model.SelectedPhoto
import com.zomato.library.garsario.reviews.api.model.ReviewTagItemData
import java.util.ArrayList
import java.util.HashMap

/**
 * Room type converters of the draft table: the selected photos, the user tag maps and the review
 * tags are kept as JSON text columns and read back with [JsonConverter].
 */
class Converters {
    private val jsonConverter = JsonConverter()

    @TypeConverter
    fun fromSelectedPhotos(value: ArrayList<SelectedPhoto?>?): String? =
        value?.let { jsonConverter.gson.toJson(it) }

    @TypeConverter
    fun toSelectedPhotos(value: String?): ArrayList<SelectedPhoto?>? =
        value?.let { jsonConverter.parseSelectedPhotos(it) }

    @TypeConverter
    fun fromIntStringMap(value: Map<Int?, String?>?): String? =
        value?.let { jsonConverter.gson.toJson(it) }

    @TypeConverter
    fun toIntStringMap(value: String?): Map<Int?, String?>? =
        value?.let { jsonConverter.parseIntStringMap(it) }

    @TypeConverter
    fun fromReviewTagMap(value: HashMap<String?, ArrayList<ReviewTagItemData?>?>?): String? =
        value?.let { jsonConverter.gson.toJson(it) }

    @TypeConverter
    fun toReviewTagMap(value: String?): HashMap<String?, ArrayList<ReviewTagItemData?>?>? =
        value?.let { jsonConverter.parseReviewTagMap(it) }
}
