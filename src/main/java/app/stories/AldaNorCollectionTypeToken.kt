/*
 * Gson type token that keeps AldaNorCollectionData's full type for deserialization.
 */
package app.stories

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.aldaNor.data.AldaNorCollectionData

class AldaNorCollectionTypeToken : TypeToken<AldaNorCollectionData>() {

}
