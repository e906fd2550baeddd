/*
 * Gson TypeToken subclass that keeps LanroMexSnippetType2Data as a full runtime type.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.lanromex.type2.LanroMexSnippetType2Data

class LanroMexType2Token : TypeToken<LanroMexSnippetType2Data>()
