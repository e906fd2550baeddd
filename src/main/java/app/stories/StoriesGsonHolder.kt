/*
 * Makes the shared BaseGsonParser Gson instance available through a holder object.
 */
package app.stories

import app.network.BaseGsonParser
import com.google.gson.Gson

class StoriesGsonHolder {
    val gson: Gson = BaseGsonParser.gson
}
