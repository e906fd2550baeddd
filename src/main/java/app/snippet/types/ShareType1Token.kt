/*
 * Subclassing TypeToken gives Gson ShareSnippetDataType1 as a reflected Type object.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.share.type1.ShareSnippetDataType1

class ShareType1Token : TypeToken<ShareSnippetDataType1>()
