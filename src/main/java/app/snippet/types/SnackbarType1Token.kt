/*
 * Gson TypeToken subclass that keeps SnackbarSnippetDataType1 as a full runtime type.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.snackbar.type1.SnackbarSnippetDataType1

class SnackbarType1Token : TypeToken<SnackbarSnippetDataType1>()
