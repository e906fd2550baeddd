/*
 * Gson TypeToken subclass that keeps AccordionSnippetType2Data as a full runtime type.
 */
package app.snippet.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionSnippetType2Data

class AccordionType2Token : TypeToken<AccordionSnippetType2Data>()
