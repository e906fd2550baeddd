/*
 * Gson TypeToken subclass that keeps FooterSnippetType1Data as a full runtime type.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetType1Data

class FooterType1Token : TypeToken<FooterSnippetType1Data>()
