/*
 * Maps a type key to a Gson Type: the two sheet keys give the types of
 * EditionDynamicFormSheetModel and EditionAPIData, and any other key gives null.
 */
package app.edition.form.interaction

import app.core.json.TypeResolver
import com.google.gson.reflect.TypeToken
import com.zomato.library.edition.misc.models.EditionAPIData
import com.zomato.library.edition.misc.models.EditionDynamicFormSheetModel
import java.lang.reflect.Type

class EditionTypeResolver : TypeResolver {
    override fun resolveType(type: String): Type? {
        return when (type) {
            "edition_generic_form_sheet" -> EditionGenericFormSheetType().type
            "edition_generic_sheet" -> EditionGenericSheetType().type
            else -> null
        }
    }

    /**
     * Subclassing TypeToken keeps the type argument at runtime, which .type returns.
     */
    class EditionGenericSheetType : TypeToken<EditionAPIData>()

    class EditionGenericFormSheetType : TypeToken<EditionDynamicFormSheetModel>()

    companion object
}
