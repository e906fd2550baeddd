/*
 * Holds one shared Gson with default settings, a static field for Java callers.
 */
package x9.a.h.e.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder

class GsonProvider {

    companion object {
        @JvmField
        val gson: Gson = GsonBuilder()
            .create()
    }
}
