/*
 * Gson TypeToken subclass that keeps AccordionSnippetDataType1 available as a runtime type for
 * parsing.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1

class AccordionType1TypeToken : TypeToken<AccordionSnippetDataType1>()
