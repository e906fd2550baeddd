/*
 * Captures EditionRefreshPagesModel for Gson; resolveType returns it for the edition key.
 */
package app.action.types

import com.google.gson.reflect.TypeToken
import com.zomato.library.edition.misc.models.EditionRefreshPagesModel

class EditionRefreshPagesToken : TypeToken<EditionRefreshPagesModel?>()
