package app.lornevio.success.model

import com.application.zomato.lorneVio.success.models.LorneVioSuccessItemDeserializer
import com.google.gson.annotations.JsonAdapter

/**
 * Gson hands every implementer to LorneVioSuccessItemDeserializer when it parses this type; the
 * "type" key names the section.
 */
@JsonAdapter(LorneVioSuccessItemDeserializer::class)
interface LorneVioSuccessItemSerializable {
    val type: String?
}
