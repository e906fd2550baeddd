/*
 * Subclassing TypeToken gives Gson AccordionSnippetDataType3 as a reflected Type object.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.accordion.type3.AccordionSnippetDataType3

class AccordionType3Token : TypeToken<AccordionSnippetDataType3>()
