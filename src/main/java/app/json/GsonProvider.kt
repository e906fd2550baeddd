/*
 * Holds one shared Gson that reads and writes only fields marked with Expose.
 */
package app.json

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonProvider {

    @JvmStatic
    var gson: Gson = GsonBuilder()
            .excludeFieldsWithoutExposeAnnotation()
            .create()

}
