/*
 * Supplies the Gson type for ChooseOneSnippetType1Data, used for choose_one_snippet_type_1
 * snippets.
 */
package com.library.zomato.ordering.crystalrevolution.util

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.menucart.models.ChooseOneSnippetType1Data

class ChooseOneType1Token : TypeToken<ChooseOneSnippetType1Data>()
