/*
 * Gson TypeToken subclass that keeps SnackbarSnippetDataType2 as a full runtime type.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.snackbar.type2.SnackbarSnippetDataType2

class SnackbarType2Token : TypeToken<SnackbarSnippetDataType2>()
