/*
 * Keeps one shared cache of tab icons keyed by image id, each value a two-slot array of checksum
 * then encoded image data. The map is parsed once from the "icons_cache" pref on first access and
 * starts empty when the pref is missing or malformed. Images are added through cacheImage, readers
 * take either slot by id, and newJsonCache turns a map back into the pref's JSON form; nothing
 * here writes the pref.
 */
package com.application.zomato.tabbed.home

import android.text.TextUtils
import app.network.ResponseParser
import app.utils.Prefs
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.data.Image
import com.library.zomato.ordering.data.Images
import com.zomato.commons.logging.ZCrashLogger
import java.lang.reflect.Type
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

class TabIconProvider {
    companion object {
        private val gson : Gson by lazy {
            ResponseParser.gson
        }

        /**
         * The anonymous TypeToken subclass keeps the full generic type, so Gson builds a
         * ConcurrentHashMap of String arrays rather than its default map.
         */
        private val type : Type by lazy {
            object : TypeToken<ConcurrentHashMap<String, Array<String>>>() {}.type
        }

        /**
         * Slot 1 holds the encoded data; an unknown id yields an empty string rather than null.
         */
        fun getEncodedIcon(id: String): String {
            return getCache().get(id)?.get(1) ?: ""
        }

        /**
         * Kotlin's lazy is synchronized by default, so the pref is parsed at most once per
         * process.
         */
        private val map: ConcurrentHashMap<String, Array<String>> by lazy {
            var map: ConcurrentHashMap<String, Array<String>>? = null
            Prefs.getString("icons_cache", null)?.let {
                try {
                    // If fromJson returns null, map stays null and the fallback below applies.
                    map = gson.fromJson<ConcurrentHashMap<String, Array<String>>>(it, type)
                } catch (ex: JsonSyntaxException) {
                    // Malformed JSON is logged and the cache starts empty instead of failing.
                    ZCrashLogger.logException(ex)
                }
            }
            map ?: ConcurrentHashMap()
        }

        fun getCache(): ConcurrentHashMap<String, Array<String>> {
            return map
        }

        /**
         * Builds a fresh HashMap of id to checksum (slot 0), so callers can change it without
         * touching the cache.
         */
        fun getChecksums(): Map<String, String> {
            val names: MutableMap<String, String> = HashMap()
            for ((key, value) in getCache()) {
                names[key] = value[0]
            }
            return names
        }

        fun cacheImage(image: Image) {
            // An image missing its id, checksum or encoded data is skipped, so every stored array
            // has both slots filled; a repeated id replaces the old entry.
            if (!TextUtils.isEmpty(image.id) && !TextUtils.isEmpty(image.checksum) && !TextUtils.isEmpty(
                    image.encodedData
                )
            ) {
                val array = arrayOf(image.checksum!!, image.encodedData!!)
                getCache()[image.id!!] = array
            }
        }

        /** Caches the active and the inactive icon of each tab (see [cacheImage]). */
        fun cacheImages(icons: List<Images?>) {
            // Null list entries and missing active or inactive images are skipped.
            icons.forEach { images ->
                images?.active?.let { cacheImage(it) }
                images?.inactive?.let { cacheImage(it) }
            }
        }

        /** The cache as JSON, the form kept under "icons_cache" in prefs and read back on first use. */
        fun newJsonCache(cache: ConcurrentHashMap<String, Array<String>>): String = gson.toJson(cache, type)
    }
}
