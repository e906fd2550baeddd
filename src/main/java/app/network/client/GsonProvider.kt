/*
 * Shared Gson that reads and writes only @Expose fields, parsing leniently.
 */
package app.network.client

import com.google.gson.Gson
import com.google.gson.GsonBuilder

internal object GsonProvider {
    val gson: Gson = GsonBuilder()
        .excludeFieldsWithoutExposeAnnotation()
        .setLenient()
        .create()
}
