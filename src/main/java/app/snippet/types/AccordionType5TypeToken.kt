/*
 * Gson TypeToken subclass that keeps AccordionSnippetDataType5 available as a runtime type for
 * parsing.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5

class AccordionType5TypeToken : TypeToken<AccordionSnippetDataType5>()
