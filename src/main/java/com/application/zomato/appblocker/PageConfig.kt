/*
 * Gson builds PageConfig through its nested deserializer, which reads the "type" string and picks
 * a target Type for known page types. It then parses the sibling object, keyed by that same type
 * value, into configData.
 */
package com.application.zomato.appblocker

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import app.blocker.ResPageConfigToken
import app.network.ResponseParser
import java.io.Serializable
import java.lang.reflect.Type
import java.util.Locale

@JsonAdapter(PageConfig.PageConfigJsonDeserializer::class)
data class PageConfig(

	@SerializedName("type")
	@Expose
	val type: String? = null,

	val configData: Any? = null) : Serializable {

	companion object {
		const val TYPE_KEY = "type"
		const val TYPE_RES_PAGE = "res"
	}

	class PageConfigJsonDeserializer : JsonDeserializer<PageConfig> {
		override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): PageConfig {
			val pageConfigJson: JsonObject? = json?.asJsonObject
			val pageTypeJson: JsonElement? = pageConfigJson?.get(TYPE_KEY)

			// The type string is read with the shared ResponseParser Gson instance; a null result
			// matches no branch below.
			val pageType: String? = ResponseParser.gson?.fromJson(pageTypeJson, String::class.java)
			var type: Type? = null
			// Matching ignores case, so "RES" selects the ResPageConfigToken type. Any other or
			// missing type leaves configData null but keeps the type string.
			when (pageType?.lowercase(Locale.ROOT)) {
				TYPE_RES_PAGE -> type = ResPageConfigToken().type
			}

			var pageConfig: Any? = null
			if (type != null) {
				// Config data is stored under a key named after the original page type
				val configDataJson = pageConfigJson?.get(pageType)
				pageConfig = ResponseParser.gson?.fromJson(configDataJson, type)
			}
			return PageConfig(pageType, pageConfig)
		}

	}

}
