/*
 * One cart section, a type string plus payload, decoded through SnippetDeserializer instead of
 * reflection.
 */
package f.c.a.a.a.a.models

import com.application.zomato.galvotro.v2.cart.models.SnippetDeserializer
import com.google.gson.annotations.JsonAdapter

@JsonAdapter(SnippetDeserializer::class)
data class GalvotroCartItem(@JvmField val type: String, @JvmField val data: Any? = null) {
    companion object
}
